/*
 * Claims work specs whose networkType is NOT_ROAMING and checks a NetworkState against them,
 * using a weaker check before API 24.
 */
package app.work.constraint;

import androidx.work.Logger;
import androidx.work.NetworkType;
import androidx.work.impl.model.WorkSpec;
import androidx.work.impl.constraints.NetworkState;
import androidx.work.impl.constraints.trackers.ConstraintTracker;

import android.os.Build;

/**
 * Schedules work when the device is on a non roaming network.
 */
public final class NetworkNotRoamingController extends ConstraintController {
    public static final String TAG = Logger.tagWithPrefix("NetworkNotRoamingCtrlr");

    @Override
    public final boolean matchesWorkSpec(WorkSpec workSpec) {
        return workSpec.constraints.getRequiredNetworkType() == NetworkType.NOT_ROAMING;
    }

    @Override
    public final boolean isConstrained(Object state) {
        NetworkState it = (NetworkState) state;
        boolean isConstrained = true;
        // Example: a connected state with notRoaming false is constrained on API 24 or later. On
        // API 23 the same state is not constrained, because the warning is logged, notRoaming is
        // ignored and only connected counts.
        if (Build.VERSION.SDK_INT < 24) {
            Logger.get().warning(TAG, "Not-roaming network constraint is not supported before API 24, only checking for connected state.");
            isConstrained = !it.isConnected();
        } else {
            isConstrained = !(it.isConnected() && it.isNotRoaming());
        }
        return isConstrained;
    }

    public NetworkNotRoamingController(ConstraintTracker tracker) {
        super(tracker);
    }
}
