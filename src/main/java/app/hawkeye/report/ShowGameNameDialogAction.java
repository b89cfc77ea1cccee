package app.hawkeye.report;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import K6.Function1;
import L6.Intrinsics;
import L6.Lambda;
import cn.garlavik.aq.module.hawkeye.HawkEyeTask;
import x6.Unit;

public final class ShowGameNameDialogAction extends Lambda implements Function1 {
    public final TaskViewHolder holder;
    public final HawkEyeTask task;

    public ShowGameNameDialogAction(HawkEyeTask hawkEyeTask, TaskViewHolder taskViewHolder) {
        super(1);
        this.holder = taskViewHolder;
        this.task = hawkEyeTask;
    }

    @Override
    public final Object invoke(Object arg) {
        View imageView = (ImageView) arg;
        Intrinsics.f(imageView, "it");
        Context context = imageView.getContext();
        Intrinsics.e(context, "getContext(...)");
        TaskViewHolder taskViewHolder = this.holder;
        taskViewHolder.getClass();
        e5.b_2 dialogBuilder = new e5.b_2(context);
        HawkEyeTask task = this.task;
        String string = context.getString(2131886382, task.getGameName());
        dialogBuilder.a.f = string;
        dialogBuilder.d(2131886418, new TaskDialogClickListener(task, taskViewHolder));
        dialogBuilder.c(2131886373, null);
        dialogBuilder.b();
        return Unit.a;
    }
}
