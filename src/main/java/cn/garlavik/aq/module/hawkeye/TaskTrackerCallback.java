/*
 * Forwards an analyser's progress for one task to the store listener.
 */
package cn.garlavik.aq.module.hawkeye;

import analyser.engine.AnalyserListener;

public final class TaskTrackerCallback implements AnalyserListener {

    public final HawkEyeTask task;

    /**
     * Start, pause and resume do nothing; only update and finish reach the listener, and both call
     * onTaskUpdated with the same task.
     */
    @Override
    public final void onAnalysisStart() {
    }

    @Override
    public final void onAnalysisPause() {
    }

    @Override
    public final void onAnalysisUpdate() {
        HawkEyeTaskStore.Listener listener = HawkEyeTaskStore.listener;
        if (listener != null) {
            listener.onTaskUpdated(task);
        }
    }

    @Override
    public final void onAnalysisResume() {
    }

    @Override
    public final void onAnalysisFinished() {
        HawkEyeTaskStore.Listener listener = HawkEyeTaskStore.listener;
        if (listener != null) {
            listener.onTaskUpdated(task);
        }
    }

    public TaskTrackerCallback(HawkEyeTask task) {
        this.task = task;
    }
}
