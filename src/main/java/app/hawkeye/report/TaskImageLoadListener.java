package app.hawkeye.report;

import android.graphics.drawable.Drawable;

import L6.Intrinsics;
import cn.garlavik.aq.module.hawkeye.HawkEyeTask;

public final class TaskImageLoadListener implements y3.f_2<Drawable> {
    public final TaskViewHolder holder;
    public final HawkEyeTask task;

    public TaskImageLoadListener(HawkEyeTask hawkEyeTask, TaskViewHolder taskViewHolder) {
        this.holder = taskViewHolder;
        this.task = hawkEyeTask;
    }

    @Override
    public final void a(Object resource, Object model, g3.a_2 dataSource) {
        Intrinsics.f(model, "model");
        Intrinsics.f(dataSource, "dataSource");
        TaskViewHolder taskViewHolder = this.holder;
        TaskViewHolder.bindTaskInfo(task, taskViewHolder);
    }

    @Override
    public final void b(z3.g_2 target) {
        Intrinsics.f(target, "target");
        TaskViewHolder taskViewHolder = this.holder;
        TaskViewHolder.bindTaskInfo(task, taskViewHolder);
    }
}
