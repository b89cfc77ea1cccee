/*
 * Claims work specs that ask for UNMETERED networks, and on API 30 and later also
 * TEMPORARILY_UNMETERED ones. isConstrained answers from the connected and notMetered flags of a
 * NetworkState.
 */
package app.work.constraint;

import androidx.work.NetworkType;
import androidx.work.impl.model.WorkSpec;
import androidx.work.impl.constraints.NetworkState;
import androidx.work.impl.constraints.trackers.ConstraintTracker;

import android.os.Build;

/**
 * Schedules work when the device is on an unmetered network.
 */
public final class NetworkUnmeteredController extends ConstraintController {

    @Override
    public final boolean matchesWorkSpec(WorkSpec workSpec) {
        NetworkType networkType = workSpec.constraints.getRequiredNetworkType();
        // A TEMPORARILY_UNMETERED spec on API 29 is not matched, so this controller never holds
        // its id.
        return networkType == NetworkType.UNMETERED
                || Build.VERSION.SDK_INT >= 30 && (networkType == NetworkType.TEMPORARILY_UNMETERED);
    }

    @Override
    public final boolean isConstrained(Object state) {
        NetworkState it = (NetworkState) state;
        return !it.isConnected() || it.isMetered();
    }

    public NetworkUnmeteredController(ConstraintTracker tracker) {
        super(tracker);
    }
}
