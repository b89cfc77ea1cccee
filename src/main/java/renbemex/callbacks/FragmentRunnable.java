/*
 * UiTask under the name the weight lists give it: the same task, built from the same kind and
 * target.
 */
package renbemex.callbacks;

public final class FragmentRunnable implements Runnable {
    public final UiTask task;

    public FragmentRunnable(int taskType, Object target) {
        this.task = new UiTask(taskType, target);
    }

    @Override
    public final void run() {
        this.task.run();
    }
}
