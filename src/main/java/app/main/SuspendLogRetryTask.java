/*
 * Runnable that, while the activity is alive, forwards the connection, type and log to onSuspend
 * and reports a "1020" event with the config text and the log. It then shows an option dialog with
 * the log as message under one fixed title resource. Unlike CodeSuspendLogTask, the title does not
 * depend on type.
 */
package app.main;

import kotlin.jvm.functions.Function3;
import gtp.AnalyserConnection;
import app.base.BaseActivity;
import app.util3.ColorNames;
import cn.garlavik.aq.core.IConfig;

public final class SuspendLogRetryTask implements Runnable {
    public final /* synthetic */ BaseActivity $activity;
    public final /* synthetic */ IConfig $config;
    public final /* synthetic */ String $log;
    public final /* synthetic */ Function3 $onSuspend;
    public final /* synthetic */ AnalyserConnection $task;
    public final /* synthetic */ int $type;

    public SuspendLogRetryTask(int type, BaseActivity activity, IConfig config, AnalyserConnection task, String log, Function3 onSuspend) {
        this.$activity = activity;
        this.$onSuspend = onSuspend;
        this.$task = task;
        this.$type = type;
        this.$log = log;
        this.$config = config;
    }

    @Override // java.lang.Runnable
    public final void run() {
        BaseActivity $activity = this.$activity;
        Function3 $onSuspend = this.$onSuspend;
        // A destroyed or finishing activity skips everything, including the callback.
        if (!$activity.isDestroyed && !$activity.isFinishing()) {
            AnalyserConnection $task = this.$task;
            // Autoboxed to Integer for Function3.invoke.
            Integer type = this.$type;
            String $log = this.$log;
            // The callback runs before the event is reported and before the dialog is shown.
            $onSuspend.invoke($task, type, $log);
            EventTracker event = new EventTracker();
            event.eventName = "1020";
            event.addParam("config", this.$config.toString());
            event.addParam("log", $log);
            event.report();
            DialogHelper.showOptionDialogWithDefaults($activity, ColorNames.getString(2131886428), $log, null, null, null, null, 1016);
        }
    }
}
