package report;

import java.io.Serializable;

import app.hawkeye.report.ErrorDialogRunnable;

/** A review task's engine failed (kind 0): the failure dialog of ErrorDialogRunnable, under the name the task's callback gives it. */
public final class AnalyseResultRunnable implements Runnable {
    public final Runnable runnable;

    public AnalyseResultRunnable(Object activity, Object client, Serializable result, int kind) {
        this.runnable = new ErrorDialogRunnable(activity, client, result, kind);
    }

    @Override
    public final void run() {
        runnable.run();
    }
}
