/*
 * Keeps work specs that ask for storageNotLow and reports them blocked while the tracked Boolean
 * is false. A null state never reaches isConstrained, because notifyCallback screens it out first.
 */
package app.work.constraint;

import app.work.model.WorkSpecRecord;
import app.work.tracker.ConstraintTracker;

/**
 * Schedules work when the device's storage is not too low.
 */
public final class StorageNotLowController extends ConstraintController {

    @Override
    public final boolean matchesWorkSpec(WorkSpecRecord workSpec) {
        return workSpec.constraints.storageNotLow;
    }

    @Override
    public final boolean isConstrained(Object state) {
        return !(Boolean) state;
    }

    public StorageNotLowController(ConstraintTracker tracker) {
        super(tracker);
    }
}
