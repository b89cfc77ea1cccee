/*
 * Claims work specs whose networkType is METERED and turns a NetworkState into a blocked or
 * unblocked answer, using a rule that depends on the API level.
 */
package app.work.constraint;

import androidx.work.Logger;
import androidx.work.NetworkType;
import androidx.work.impl.model.WorkSpec;
import androidx.work.impl.constraints.NetworkState;
import androidx.work.impl.constraints.trackers.ConstraintTracker;

import android.os.Build;

/**
 * Schedules work when the device is on a metered network.
 */
public final class NetworkMeteredController extends ConstraintController {
    public static final String TAG = Logger.tagWithPrefix("NetworkMeteredCtrlr");

    @Override
    public final boolean matchesWorkSpec(WorkSpec workSpec) {
        return workSpec.constraints.getRequiredNetworkType() == NetworkType.METERED;
    }

    @Override
    public final boolean isConstrained(Object state) {
        NetworkState it = (NetworkState) state;
        boolean isConstrained = true;
        // Below API 26 a warning is logged on every evaluation, which means on each state change,
        // and only the connected flag decides. From API 26 on, connected is combined with
        // notMetered.
        if (Build.VERSION.SDK_INT < 26) {
            Logger.get().warning(TAG, "Metered network constraint is not supported before API 26, only checking for connected state.");
            isConstrained = !it.isConnected();
        } else {
            isConstrained = !(it.isConnected() && it.isMetered());
        }
        return isConstrained;
    }

    public NetworkMeteredController(ConstraintTracker tracker) {
        super(tracker);
    }
}
