package app.hawkeye.report;

import android.content.DialogInterface;

import cn.garlavik.aq.module.hawkeye.HawkEyeTask;

/**
 * The remove-task dialog's OK button: hands the task to the holder's remove callback.
 */
public final class RemoveTaskClickListener implements DialogInterface.OnClickListener {
    public final TaskViewHolder holder;
    public final HawkEyeTask task;

    public RemoveTaskClickListener(TaskViewHolder holder, HawkEyeTask task) {
        this.holder = holder;
        this.task = task;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        holder.onRemove.invoke(task);
    }
}
