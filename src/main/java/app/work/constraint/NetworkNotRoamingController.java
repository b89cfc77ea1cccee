/*
 * Claims work specs whose networkType is NOT_ROAMING and checks a ConstraintsState against them,
 * using a weaker check before API 24.
 */
package app.work.constraint;

import app.work.common.Logger2;
import app.work.common.NetworkType;
import app.work.model.WorkSpecRecord;
import app.work.monitor.ConstraintsState;
import app.work.tracker.ConstraintTracker;

import android.os.Build;

/**
 * Schedules work when the device is on a non roaming network.
 */
public final class NetworkNotRoamingController extends ConstraintController {
    public static final String TAG = Logger2.tagWithPrefix("NetworkNotRoamingCtrlr");

    @Override
    public final boolean matchesWorkSpec(WorkSpecRecord workSpec) {
        return workSpec.constraints.networkType == NetworkType.NOT_ROAMING;
    }

    @Override
    public final boolean isConstrained(Object state) {
        ConstraintsState it = (ConstraintsState) state;
        boolean isConstrained = true;
        // Example: a connected state with notRoaming false is constrained on API 24 or later. On
        // API 23 the same state is not constrained, because the warning is logged, notRoaming is
        // ignored and only connected counts.
        if (Build.VERSION.SDK_INT < 24) {
            Logger2.get().warning(TAG, "Not-roaming network constraint is not supported before API 24, only checking for connected state.");
            isConstrained = !it.connected;
        } else {
            isConstrained = !(it.connected && it.notRoaming);
        }
        return isConstrained;
    }

    public NetworkNotRoamingController(ConstraintTracker tracker) {
        super(tracker);
    }
}
