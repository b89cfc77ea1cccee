/*
 * Glide request listener for a task's image: whether the image loads or fails, it calls
 * TaskViewHolder.bindTaskInfo with the task and holder, so the row's task details are bound in
 * both outcomes.
 */
package app.hawkeye.report;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import kotlin.jvm.internal.Intrinsics;
import cn.garlavik.aq.module.hawkeye.HawkEyeTask;

public final class TaskImageLoadListener implements RequestListener<Drawable> {
    public final TaskViewHolder holder;
    public final HawkEyeTask task;

    public TaskImageLoadListener(HawkEyeTask hawkEyeTask, TaskViewHolder taskViewHolder) {
        this.holder = taskViewHolder;
        this.task = hawkEyeTask;
    }

    @Override
    public final boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        Intrinsics.checkNotNullParameter(model, "model");
        Intrinsics.checkNotNullParameter(dataSource, "dataSource");
        TaskViewHolder taskViewHolder = this.holder;
        TaskViewHolder.bindTaskInfo(task, taskViewHolder);
        // Returning false under Glide's RequestListener contract lets Glide go on and set the
        // loaded drawable on the target itself.
        return false;
    }

    @Override
    public final boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        Intrinsics.checkNotNullParameter(target, "target");
        TaskViewHolder taskViewHolder = this.holder;
        TaskViewHolder.bindTaskInfo(task, taskViewHolder);
        // Returning false here also leaves failure handling to Glide, which then updates the
        // target as usual.
        return false;
    }
}
