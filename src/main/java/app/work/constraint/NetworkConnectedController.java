/*
 * Claims work specs whose networkType is CONNECTED and decides from a ConstraintsState whether
 * they are blocked, using a rule that depends on the running API level.
 */
package app.work.constraint;

import app.work.common.NetworkType;
import app.work.model.WorkSpecRecord;
import app.work.monitor.ConstraintsState;
import app.work.tracker.ConstraintTracker;

import android.os.Build;

/**
 * Schedules work when any network is connected. On API 26+, the network must also be validated.
 */
public final class NetworkConnectedController extends ConstraintController {

    @Override
    public final boolean matchesWorkSpec(WorkSpecRecord workSpec) {
        return workSpec.constraints.networkType == NetworkType.CONNECTED;
    }

    @Override
    public final boolean isConstrained(Object state) {
        ConstraintsState it = (ConstraintsState) state;
        boolean isConstrained = true;
        // From API 26 both flags must hold. Connected but not validated is constrained on API 28,
        // while the same state passes on API 23, where only connected is read.
        if (Build.VERSION.SDK_INT >= 26) {
            isConstrained = !(it.connected && it.validated);
        } else {
            isConstrained = !it.connected;
        }
        return isConstrained;
    }

    public NetworkConnectedController(ConstraintTracker tracker) {
        super(tracker);
    }
}
