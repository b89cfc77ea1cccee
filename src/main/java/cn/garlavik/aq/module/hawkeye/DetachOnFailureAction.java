/*
 * Three-argument callback that ends a task's analysis. It detaches the task and reports it through
 * onAnalyseFinished, the same path AnalyseResultAction takes.
 */
package cn.garlavik.aq.module.hawkeye;

import kotlin.jvm.functions.Function3;

import gtp.AnalyserConnection;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

public final class DetachOnFailureAction extends Lambda implements Function3 {

    public final HawkEyeTask task;

    public DetachOnFailureAction(HawkEyeTask task) {
        super(3);
        this.task = task;
    }

    @Override
    public final Object invoke(Object client, Object code, Object message) {
        // code arrives boxed as any Number and is narrowed with intValue().
        invoke((AnalyserConnection) client, ((Number) code).intValue(), (String) message);
        return Unit.INSTANCE;
    }

    /**
     * code and message are accepted but not read; only the task and the connection reach the
     * listener.
     */
    public final void invoke(AnalyserConnection analyserConnection, int code, String message) {
        HawkEyeTask hawkEyeTask = this.task;
        hawkEyeTask.detach();
        HawkEyeTaskStore.Listener listener = HawkEyeTaskStore.listener;
        if (listener != null) {
            listener.onAnalyseFinished(analyserConnection, hawkEyeTask);
        }
    }
}
