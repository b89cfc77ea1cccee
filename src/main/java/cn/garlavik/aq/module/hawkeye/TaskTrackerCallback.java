package cn.garlavik.aq.module.hawkeye;

import analyser.engine.AnalyserListener;

public final class TaskTrackerCallback implements AnalyserListener {

    public final HawkEyeTask task;

    @Override
    public final void onStarted() {
    }

    @Override
    public final void onPaused() {
    }

    @Override
    public final void onProgress() {
        HawkEyeTaskStore.Listener listener = HawkEyeTaskStore.listener;
        if (listener != null) {
            listener.onTaskUpdated(task);
        }
    }

    @Override
    public final void onResumed() {
    }

    @Override
    public final void onFinished() {
        HawkEyeTaskStore.Listener listener = HawkEyeTaskStore.listener;
        if (listener != null) {
            listener.onTaskUpdated(task);
        }
    }

    public TaskTrackerCallback(HawkEyeTask task) {
        this.task = task;
    }
}
