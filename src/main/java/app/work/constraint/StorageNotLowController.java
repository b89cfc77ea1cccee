/*
 * Keeps work specs that ask for storageNotLow and reports them blocked while the tracked Boolean
 * is false. A null state never reaches isConstrained, because notifyCallback screens it out first.
 */
package app.work.constraint;

import androidx.work.impl.model.WorkSpec;
import androidx.work.impl.constraints.trackers.ConstraintTracker;

/**
 * Schedules work when the device's storage is not too low.
 */
public final class StorageNotLowController extends ConstraintController {

    @Override
    public final boolean matchesWorkSpec(WorkSpec workSpec) {
        return workSpec.constraints.requiresStorageNotLow();
    }

    @Override
    public final boolean isConstrained(Object state) {
        return !(Boolean) state;
    }

    public StorageNotLowController(ConstraintTracker tracker) {
        super(tracker);
    }
}
