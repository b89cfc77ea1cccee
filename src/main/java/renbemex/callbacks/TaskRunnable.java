/*
 * MainThreadTask under the name the weight lists give it: the same task, built from the same
 * target, payload and kind.
 */
package renbemex.callbacks;

import java.io.Serializable;

public final class TaskRunnable implements Runnable {
    public final MainThreadTask task;

    public TaskRunnable(Object target, Serializable payload, int taskType) {
        this.task = new MainThreadTask(target, payload, taskType);
    }

    @Override
    public final void run() {
        this.task.run();
    }
}
