/*
 * Claims work specs whose networkType is METERED and turns a ConstraintsState into a blocked or
 * unblocked answer, using a rule that depends on the API level.
 */
package app.work.constraint;

import app.work.common.Logger2;
import app.work.common.NetworkType;
import app.work.model.WorkSpecRecord;
import app.work.monitor.ConstraintsState;
import app.work.tracker.ConstraintTracker;

import android.os.Build;

/**
 * Schedules work when the device is on a metered network.
 */
public final class NetworkMeteredController extends ConstraintController {
    public static final String TAG = Logger2.tagWithPrefix("NetworkMeteredCtrlr");

    @Override
    public final boolean matchesWorkSpec(WorkSpecRecord workSpec) {
        return workSpec.constraints.networkType == NetworkType.METERED;
    }

    @Override
    public final boolean isConstrained(Object state) {
        ConstraintsState it = (ConstraintsState) state;
        boolean isConstrained = true;
        // Below API 26 a warning is logged on every evaluation, which means on each state change,
        // and only the connected flag decides. From API 26 on, connected is combined with
        // notMetered.
        if (Build.VERSION.SDK_INT < 26) {
            Logger2.get().warning(TAG, "Metered network constraint is not supported before API 26, only checking for connected state.");
            isConstrained = !it.connected;
        } else {
            isConstrained = !(it.connected && it.notMetered);
        }
        return isConstrained;
    }

    public NetworkMeteredController(ConstraintTracker tracker) {
        super(tracker);
    }
}
