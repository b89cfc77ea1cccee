package callbacks;

import cn.garlavik.aq.module.hawkeye.HawkEyeTask;
import cn.garlavik.aq.module.hawkeye.HawkEyeTasksActivity;

import dispatch.TaskUpdatedRunnable;

/**
 * A task's analyser failed: its row in the task list is bound again, on the UI thread, as when
 * its progress changes.
 */
public final class TaskFailedRunnable extends TaskUpdatedRunnable {
    public TaskFailedRunnable(HawkEyeTasksActivity activity, int kind, HawkEyeTask task) {
        super(activity, kind, task);
    }
}
