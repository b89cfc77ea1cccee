/*
 * Callback for a cancelled task. It stores the task under CACHE_TASK and reports it through the
 * store listener's onTaskFailed.
 */
package cn.garlavik.aq.module.hawkeye;

import kotlin.jvm.functions.Function1;

import gtp.AnalyserConnection;

import kotlin.jvm.internal.Lambda;

import app.util2.CacheStore;

import kotlin.Unit;

public final class CancelTaskAction extends Lambda implements Function1 {

    public final HawkEyeTask task;

    public CancelTaskAction(HawkEyeTask task) {
        super(1);
        this.task = task;
    }

    @Override
    public final Object invoke(Object client) {
        handle((AnalyserConnection) client);
        return Unit.INSTANCE;
    }

    public final void handle(AnalyserConnection analyserConnection) {
        HawkEyeTask hawkEyeTask = this.task;
        // HawkEyeTaskStore.saveTask reads CACHE_TASK back and copies its engine, playout, time and
        // bad-move settings into the next new task.
        CacheStore.writeToCache("CACHE_TASK", hawkEyeTask);
        HawkEyeTaskStore.Listener listener = HawkEyeTaskStore.listener;
        if (listener != null) {
            listener.onTaskFailed(analyserConnection, hawkEyeTask);
        }
    }
}
