package renbemex.callbacks;

/**
 * UiTask under the name the branch filter posts it by: kind 1 filters a BranchFilterFragment's
 * list again by the side checked in its radio group.
 */
public final class ListRefreshTask implements Runnable {
    public final int taskType;
    public final Object target;

    public ListRefreshTask(int taskType, Object target) {
        this.taskType = taskType;
        this.target = target;
    }

    @Override
    public final void run() {
        new UiTask(taskType, target).run();
    }
}
