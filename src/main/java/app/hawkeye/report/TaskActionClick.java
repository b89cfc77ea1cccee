package app.hawkeye.report;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.Button;

import java.io.File;

import app.base.BaseActivity;

import cn.garlavik.aq.module.hawkeye.HawkEyeReportActivity;
import cn.garlavik.aq.module.hawkeye.HawkEyeTask;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * A task row's action button: an analysed task opens its report on the game file; a task without
 * an engine asks for one (showTaskEngineDialog); with a connected analyser it pauses a running
 * analysis or runs a paused one, then rebinds the button's state.
 */
public final class TaskActionClick extends Lambda implements Function1 {
    public final HawkEyeTask task;
    public final TaskViewHolder holder;

    public TaskActionClick(HawkEyeTask task, TaskViewHolder holder) {
        super(1);
        this.task = task;
        this.holder = holder;
    }

    @Override
    public final Object invoke(Object p1) {
        Intrinsics.checkNotNullParameter((Button) p1, "it");
        if (task.isAnalysed()) {
            Context context = ((Button) p1).getContext();
            context.startActivity(new Intent(context, HawkEyeReportActivity.class).setData(Uri.fromFile(new File(task.getFile()))));
            return Unit.INSTANCE;
        }
        if (task.isAnalyserNull()) {
            TaskEngineDialogKt.showTaskEngineDialog((BaseActivity) ((Button) p1).getContext(), task);
            return Unit.INSTANCE;
        }
        if (task.isAnalyserConnected()) {
            if (task.isAnalysing()) {
                task.stopAnalyser();
            } else {
                task.startAnalyser();
            }
            holder.updateActionState(task);
        }
        return Unit.INSTANCE;
    }
}
