/*
 * UI-thread task that reports an engine error. It forwards the connection, type and log to
 * onSuspend and sends a tracking event carrying the config and log. It then shows an option dialog
 * whose title resource depends on the error type.
 */
package app.main;

import app.base.BaseActivity;
import app.util3.ColorNames;
import cn.garlavik.aq.core.IConfig;
import gtp.AnalyserConnection;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

public final class ErrorToastRunnable implements Runnable {
    public final BaseActivity activity;
    public final Function3 onSuspend;
    public final AnalyserConnection task;
    public final int type;
    public final String log;
    public final IConfig config;

    public ErrorToastRunnable(int i, BaseActivity baseActivity, IConfig iConfig, AnalyserConnection sgfGame, String str, Function3 function3) {
        this.activity = baseActivity;
        this.onSuspend = function3;
        this.task = sgfGame;
        this.type = i;
        this.log = str;
        this.config = iConfig;
    }

    @Override
    public final void run() {
        Intrinsics.checkNotNullParameter(this.activity, "$activity");
        Function3 function3 = this.onSuspend;
        Intrinsics.checkNotNullParameter(function3, "$onSuspend");
        BaseActivity activity = this.activity;
        // Returns early when the activity is finishing or destroyed, so nothing runs after the
        // window is gone.
        if (activity.isDestroyed || activity.isFinishing()) {
            return;
        }
        AnalyserConnection sgfGame = this.task;
        // Both the connection and the log must be non-null here; a null throws before the callback
        // runs.
        Intrinsics.checkNotNull(sgfGame);
        int i = this.type;
        Integer num = i;
        String str = this.log;
        Intrinsics.checkNotNull(str);
        function3.invoke(sgfGame, num, str);
        EventTracker eventTracker = new EventTracker();
        eventTracker.eventName = "1020";
        eventTracker.addParam("config", this.config.toString());
        eventTracker.addParam("log", str);
        eventTracker.report();
        // A type of 1 or 2 selects the first title resource; any other value, e.g. 0 or 3, selects
        // the second.
        String msg = ColorNames.getString((i == 1 || i == 2) ? 2131886412 : 2131886411);
        DialogHelper.showOptionDialogWithDefaults(activity, msg, str, null, null, null, null, 1016);
    }
}
