package app.hawkeye.report;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AlertController;

import K6.Function1;
import L6.Intrinsics;
import L6.Lambda;
import cn.garlavik.aq.module.hawkeye.HawkEyeTask;
import app.ui2.DialogClickListener;
import x6.Unit;

public final class ShowTaskHintDialogAction extends Lambda implements Function1 {
    public final TaskViewHolder holder;
    public final HawkEyeTask task;

    public ShowTaskHintDialogAction(HawkEyeTask hawkEyeTask, TaskViewHolder taskViewHolder) {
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
        AlertController.b_2 params = dialogBuilder.a;
        params.f = params.a.getText(2131886390);
        dialogBuilder.d(2131886418, new DialogClickListener(taskViewHolder, 1, this.task));
        dialogBuilder.c(2131886373, null);
        dialogBuilder.b();
        return Unit.a;
    }
}
