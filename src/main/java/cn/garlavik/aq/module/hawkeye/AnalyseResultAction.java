/*
 * A two-argument callback run when an analysis result arrives. It detaches the task, tells the
 * current HawkEyeTaskStore listener that the analysis finished, and posts an AnalyseResultRunnable
 * to the activity's UI thread. The listener is called on whatever thread invokes this callback.
 * HawkEyeTasksActivity posts its own work to the UI thread for that reason.
 */
package cn.garlavik.aq.module.hawkeye;

import kotlin.jvm.functions.Function2;

import gtp.AnalyserConnection;
import gtp.AnalyserFailure;

import kotlin.jvm.internal.Lambda;

import app.base.BaseActivity;

import report.AnalyseResultRunnable;

import kotlin.Unit;

public final class AnalyseResultAction extends Lambda implements Function2 {

    public final HawkEyeTask task;
    public final BaseActivity activity;

    public AnalyseResultAction(BaseActivity baseActivity, HawkEyeTask hawkEyeTask) {
        super(2);
        this.task = hawkEyeTask;
        this.activity = baseActivity;
    }

    @Override
    public final Object invoke(Object client, Object result) {
        // The casts throw ClassCastException if the caller passes other types.
        handle((AnalyserConnection) client, (AnalyserFailure) result);
        return Unit.INSTANCE;
    }

    public final void handle(AnalyserConnection analyserConnection, AnalyserFailure analyserFailure) {
        HawkEyeTask hawkEyeTask = this.task;
        hawkEyeTask.detach();
        // The listener is copied to a local first, so a concurrent reset to null after the check
        // cannot cause a NullPointerException.
        HawkEyeTaskStore.Listener listener = HawkEyeTaskStore.listener;
        if (listener != null) {
            listener.onAnalyseFinished(analyserConnection, hawkEyeTask);
        }
        BaseActivity baseActivity = this.activity;
        // Both the connection and the failure object are handed to the runnable, with 0 as its
        // last argument.
        baseActivity.runOnUiThread(new AnalyseResultRunnable(baseActivity, analyserConnection, analyserFailure, 0));
    }
}
