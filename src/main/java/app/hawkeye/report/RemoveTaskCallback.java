/*
 * Detaches and cleans a task under the task store's lock, then removes it from the activity's
 * displayed list. Unlike DeleteTaskCallback, it leaves the task in the store's task list and
 * deletes no files.
 */
package app.hawkeye.report;

import cn.garlavik.aq.module.hawkeye.HawkEyeTask;
import cn.garlavik.aq.module.hawkeye.HawkEyeTaskStore;
import cn.garlavik.aq.module.hawkeye.HawkEyeTasksActivity;

import app.list.ItemList;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class RemoveTaskCallback extends Lambda implements Function1 {
    public final HawkEyeTasksActivity activity;

    public RemoveTaskCallback(HawkEyeTasksActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object p1) {
        HawkEyeTask task = (HawkEyeTask) p1;
        Intrinsics.checkNotNullParameter(task, "it");
        ItemList taskList = activity.helper;
        HawkEyeTaskStore instance = HawkEyeTaskStore.instance;
        // This is the same lock DeleteTaskCallback takes, so their store steps never interleave.
        synchronized (instance) {
            task.detach();
            task.clean();
        }
        taskList.remove(task);
        return Unit.INSTANCE;
    }
}
