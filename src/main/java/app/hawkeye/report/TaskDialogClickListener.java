/*
 * Dialog button listener that passes its task to the holder's onDelete callback.
 */
package app.hawkeye.report;

import android.content.DialogInterface;

import kotlin.jvm.internal.Intrinsics;
import cn.garlavik.aq.module.hawkeye.HawkEyeTask;

public final class TaskDialogClickListener implements DialogInterface.OnClickListener {
    public final TaskViewHolder holder;
    public final HawkEyeTask task;

    public TaskDialogClickListener(HawkEyeTask hawkEyeTask, TaskViewHolder taskViewHolder) {
        this.holder = taskViewHolder;
        this.task = hawkEyeTask;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        // The button index is ignored, so the same action runs whichever button this listener is
        // attached to; both captured fields must be non-null or the checks throw first.
        TaskViewHolder taskViewHolder = this.holder;
        Intrinsics.checkNotNullParameter(taskViewHolder, "this$0");
        HawkEyeTask hawkEyeTask = this.task;
        Intrinsics.checkNotNullParameter(hawkEyeTask, "$task");
        taskViewHolder.onDelete.invoke(hawkEyeTask);
    }
}
