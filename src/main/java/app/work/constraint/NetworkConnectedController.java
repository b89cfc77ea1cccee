/*
 * Claims work specs whose networkType is CONNECTED and decides from a NetworkState whether
 * they are blocked, using a rule that depends on the running API level.
 */
package app.work.constraint;

import androidx.work.NetworkType;
import androidx.work.impl.model.WorkSpec;
import androidx.work.impl.constraints.NetworkState;
import androidx.work.impl.constraints.trackers.ConstraintTracker;

import android.os.Build;

/**
 * Schedules work when any network is connected. On API 26+, the network must also be validated.
 */
public final class NetworkConnectedController extends ConstraintController {

    @Override
    public final boolean matchesWorkSpec(WorkSpec workSpec) {
        return workSpec.constraints.getRequiredNetworkType() == NetworkType.CONNECTED;
    }

    @Override
    public final boolean isConstrained(Object state) {
        NetworkState it = (NetworkState) state;
        boolean isConstrained = true;
        // From API 26 both flags must hold. Connected but not validated is constrained on API 28,
        // while the same state passes on API 23, where only connected is read.
        if (Build.VERSION.SDK_INT >= 26) {
            isConstrained = !(it.isConnected() && it.isValidated());
        } else {
            isConstrained = !it.isConnected();
        }
        return isConstrained;
    }

    public NetworkConnectedController(ConstraintTracker tracker) {
        super(tracker);
    }
}
