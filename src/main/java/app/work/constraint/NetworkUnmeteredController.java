/*
 * Claims work specs that ask for UNMETERED networks, and on API 30 and later also
 * TEMPORARILY_UNMETERED ones. isConstrained answers from the connected and notMetered flags of a
 * ConstraintsState.
 */
package app.work.constraint;

import app.work.common.NetworkType;
import app.work.model.WorkSpecRecord;
import app.work.monitor.ConstraintsState;
import app.work.tracker.ConstraintTracker;

import android.os.Build;

/**
 * Schedules work when the device is on an unmetered network.
 */
public final class NetworkUnmeteredController extends ConstraintController {

    @Override
    public final boolean matchesWorkSpec(WorkSpecRecord workSpec) {
        NetworkType networkType = workSpec.constraints.networkType;
        // A TEMPORARILY_UNMETERED spec on API 29 is not matched, so this controller never holds
        // its id.
        return networkType == NetworkType.UNMETERED
                || Build.VERSION.SDK_INT >= 30 && (networkType == NetworkType.TEMPORARILY_UNMETERED);
    }

    @Override
    public final boolean isConstrained(Object state) {
        ConstraintsState it = (ConstraintsState) state;
        return !it.connected || it.notMetered;
    }

    public NetworkUnmeteredController(ConstraintTracker tracker) {
        super(tracker);
    }
}
