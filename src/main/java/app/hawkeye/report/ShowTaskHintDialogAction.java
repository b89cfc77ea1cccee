/*
 * Click action for an ImageView in a task row: it shows a two-button dialog with a fixed message
 * from a string resource. The positive button gets a RemoveTaskClickListener holding this row's
 * holder and task; the negative button has no listener, so it only closes the dialog.
 */
package app.hawkeye.report;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import cn.garlavik.aq.module.hawkeye.HawkEyeTask;
import app.hawkeye.report.RemoveTaskClickListener;
import kotlin.Unit;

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
        // The clicked view supplies the Context for the dialog; a null view fails the not-null
        // check before anything is built.
        View imageView = (ImageView) arg;
        Intrinsics.checkNotNullParameter(imageView, "it");
        Context context = imageView.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
        TaskViewHolder taskViewHolder = this.holder;
        taskViewHolder.getClass();
        MaterialAlertDialogBuilder dialogBuilder = new MaterialAlertDialogBuilder(context);
        // params is the same builder under another name, so the message set through it belongs to
        // the dialog shown below.
        MaterialAlertDialogBuilder params = dialogBuilder;
        params.setMessage(params.getContext().getText(2131886390));
        dialogBuilder.setPositiveButton(2131886418, new RemoveTaskClickListener(taskViewHolder, this.task));
        dialogBuilder.setNegativeButton(2131886373, null);
        dialogBuilder.show();
        return Unit.INSTANCE;
    }
}
