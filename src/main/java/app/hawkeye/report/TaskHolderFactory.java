/*
 * Supplies a new TaskViewHolder on each call. It wires the holder's delete and remove callbacks to
 * DeleteTaskCallback and RemoveTaskCallback, both bound to the same tasks activity.
 */
package app.hawkeye.report;

import cn.garlavik.aq.module.hawkeye.HawkEyeTasksActivity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class TaskHolderFactory extends Lambda implements Function0 {
    public final HawkEyeTasksActivity activity;

    public TaskHolderFactory(HawkEyeTasksActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        HawkEyeTasksActivity activity = this.activity;
        return new TaskViewHolder(new DeleteTaskCallback(activity), new RemoveTaskCallback(activity));
    }
}
