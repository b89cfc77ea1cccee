package app.task;

import app.analyser.GameController;

/**
 * A step the tree navigator posts on its handler; kind 2 is one auto-play step: the next node, then
 * the next step after the interval the auto-play dialog set (the session's elapsedTime), until the
 * line ends and auto play stops. GameController.resetNodeListeners takes a queued one off the
 * handler when the user changes the position.
 */
public final class ProgressNotifier implements Runnable {
    public final int kind;
    public final GameController owner;

    public ProgressNotifier(int kind, GameController owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void run() {
        if (kind == 2) {
            if (owner.goForward() && owner.game.isFinished) {
                owner.mHandler.postDelayed(this, owner.game.elapsedTime);
            } else {
                owner.resetNodeListeners();
            }
        }
    }
}
