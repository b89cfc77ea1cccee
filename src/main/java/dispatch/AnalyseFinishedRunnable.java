package dispatch;

import cn.garlavik.aq.module.hawkeye.HawkEyeTask;
import cn.garlavik.aq.module.hawkeye.HawkEyeTasksActivity;

/**
 * A task's analysis finished: its row in the task list is bound again, on the UI thread, as when
 * its progress changes.
 */
public final class AnalyseFinishedRunnable extends TaskUpdatedRunnable {
    public AnalyseFinishedRunnable(HawkEyeTasksActivity activity, int kind, HawkEyeTask task) {
        super(activity, kind, task);
    }
}
