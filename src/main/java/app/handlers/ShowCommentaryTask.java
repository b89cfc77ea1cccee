package app.handlers;

import app.ui2.BoardPresenter;

/** Shows a node's commentary in the move-tree tab's label, on the main thread (kind 5). */
public final class ShowCommentaryTask implements Runnable {
    public final BoardPresenter owner;
    public final int kind;
    public final String commentary;

    public ShowCommentaryTask(BoardPresenter owner, int kind, String commentary) {
        this.owner = owner;
        this.kind = kind;
        this.commentary = commentary;
    }

    @Override
    public void run() {
        if (kind == 5 && owner.labelView != null) {
            owner.labelView.setText(commentary);
        }
    }
}
