package dispatch;

import cn.garlavik.aq.module.hawkeye.HawkEyeTask;
import cn.garlavik.aq.module.hawkeye.HawkEyeTasksActivity;

import app.list.ItemList;

/**
 * A task's progress changed: its row in the task list is bound again, on the UI thread.
 */
public class TaskUpdatedRunnable implements Runnable {
    public final HawkEyeTasksActivity activity;
    public final int kind;
    public final HawkEyeTask task;

    public TaskUpdatedRunnable(HawkEyeTasksActivity activity, int kind, HawkEyeTask task) {
        this.activity = activity;
        this.kind = kind;
        this.task = task;
    }

    @Override
    public final void run() {
        ItemList taskList = activity.helper;
        int index = taskList.indexOf(task);
        if (index >= 0) {
            taskList.set(index, task);
        }
    }
}
