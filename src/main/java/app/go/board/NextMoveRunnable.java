/*
 * Calls goNext on the panel's controller when run, but only while the shared running flag is still
 * set, so a step posted just before auto-play stopped does nothing.
 */
package app.go.board;

import kotlin.jvm.internal.Ref;

public final class NextMoveRunnable implements Runnable {
    public final Ref.BooleanRef running;
    public final BoardPanel panel;

    public NextMoveRunnable(Ref.BooleanRef booleanRef, BoardPanel boardPanel) {
        this.running = booleanRef;
        this.panel = boardPanel;
    }

    @Override // java.lang.Runnable
    public final void run() {
        if (this.running.element) {
            this.panel.state.goNext();
        }
    }
}
