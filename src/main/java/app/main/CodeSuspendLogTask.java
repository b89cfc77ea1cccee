/*
 * Runnable that, while the activity is still alive, passes the connection, code type and log to
 * onSuspend. It then reports a "1020" event carrying the config text and the log, and shows an
 * option dialog with the log as its message and a title chosen by code type.
 */
package app.main;

import kotlin.jvm.functions.Function3;
import gtp.AnalyserConnection;
import app.base.BaseActivity;
import app.util3.ColorNames;
import cn.garlavik.aq.core.IConfig;

public final class CodeSuspendLogTask implements Runnable {
    public final /* synthetic */ BaseActivity $activity;
    public final /* synthetic */ int $codeType;
    public final /* synthetic */ IConfig $config;
    public final /* synthetic */ String $log;
    public final /* synthetic */ Function3 $onSuspend;
    public final /* synthetic */ AnalyserConnection $task;

    public CodeSuspendLogTask(int codeType, BaseActivity activity, IConfig config, AnalyserConnection task, String log, Function3 onSuspend) {
        this.$activity = activity;
        this.$onSuspend = onSuspend;
        this.$task = task;
        this.$codeType = codeType;
        this.$log = log;
        this.$config = config;
    }

    @Override // java.lang.Runnable
    public final void run() {
        BaseActivity $activity = this.$activity;
        Function3 $onSuspend = this.$onSuspend;
        // When the activity is destroyed or finishing the whole body is skipped: no callback, no
        // event and no dialog.
        if (!$activity.isDestroyed && !$activity.isFinishing()) {
            AnalyserConnection $task = this.$task;
            int codeType = this.$codeType;
            // Boxed because Function3.invoke takes Object arguments.
            Integer boxedType = Integer.valueOf(codeType);
            String $log = this.$log;
            $onSuspend.invoke($task, boxedType, $log);
            EventTracker event = new EventTracker();
            event.eventName = "1020";
            event.addParam("config", this.$config.toString());
            event.addParam("log", $log);
            event.report();
            // Code types 1 and 2 pick one title resource, and every other type picks the other.
            // The nulls and 1016 go to DialogHelper unchanged.
            DialogHelper.showOptionDialogWithDefaults($activity, ColorNames.getString(codeType == 1 || codeType == 2 ? 2131886412 : 2131886411), $log, null, null, null, null, 1016);
        }
    }
}
