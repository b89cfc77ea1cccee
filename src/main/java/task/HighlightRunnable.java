/*
 * Any thread that posts this task gets the same redraw: payload must be a MoveTreeView, and run
 * never reads taskType.
 */
package task;

import cn.garlavik.lib.go.tree.MoveTreeView;

/**
 * 走子树高亮改变后重绘，并滚动到高亮的行
 */
public final class HighlightRunnable implements Runnable {
    public final int taskType;
    public final Object payload;

    public HighlightRunnable(int taskType, Object payload) {
        this.taskType = taskType;
        this.payload = payload;
    }

    @Override
    public final void run() {
        MoveTreeView view = (MoveTreeView) this.payload;
        // notifyDataSetChanged rebinds every row, so the old and new highlighted rows both
        // repaint.
        view.adapter.notifyDataSetChanged();
        view.scrollToPosition(view.highlightRow);
    }
}
