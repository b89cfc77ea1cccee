/*
 * Keeps work specs that ask for batteryNotLow and treats the tracked Boolean state as blocking
 * while it is false. ConstraintController.notifyCallback filters out a null state before it asks
 * isConstrained.
 */
package app.work.constraint;

import androidx.work.impl.model.WorkSpec;
import androidx.work.impl.constraints.trackers.ConstraintTracker;

/**
 * Schedules work when the device's battery is not too low.
 */
public final class BatteryNotLowController extends ConstraintController {

    @Override
    public final boolean matchesWorkSpec(WorkSpec workSpec) {
        return workSpec.constraints.requiresBatteryNotLow();
    }

    @Override
    public final boolean isConstrained(Object state) {
        return !(Boolean) state;
    }

    public BatteryNotLowController(ConstraintTracker tracker) {
        super(tracker);
    }
}
