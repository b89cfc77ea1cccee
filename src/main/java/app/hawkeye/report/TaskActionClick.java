package app.hawkeye.report;

import android.widget.Button;

import cn.garlavik.aq.module.hawkeye.HawkEyeTask;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * A task row's action button: with a connected analyser it pauses a running analysis or runs a
 * paused one, then rebinds the button's state.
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
