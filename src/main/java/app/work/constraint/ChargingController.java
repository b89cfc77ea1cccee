/*
 * Selects work specs whose constraints require charging and counts a false Boolean state as unmet,
 * so only a tracker reporting true lets their ids reach the met check.
 */
package app.work.constraint;

import androidx.work.impl.model.WorkSpec;
import androidx.work.impl.constraints.trackers.ConstraintTracker;

/**
 * Schedules work when the device is charging.
 */
public final class ChargingController extends ConstraintController {


    @Override
    public final boolean matchesWorkSpec(WorkSpec workSpec) {
        return workSpec.constraints.requiresCharging();
    }

    @Override
    public final boolean isConstrained(Object state) {
        return !(Boolean) state;
    }

    public ChargingController(ConstraintTracker tracker) {
        super(tracker);
    }
}
