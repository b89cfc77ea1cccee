/*
 * Calls goPrevious on the panel's controller when run, only while the shared running flag is still
 * true. A step posted just before stopping is therefore skipped.
 */
package app.go.board;

import kotlin.jvm.internal.Ref;

public final class PrevMoveRunnable implements Runnable {
    public final Ref.BooleanRef running;
    public final BoardPanel panel;

    public PrevMoveRunnable(Ref.BooleanRef booleanRef, BoardPanel boardPanel) {
        this.running = booleanRef;
        this.panel = boardPanel;
    }

    @Override // java.lang.Runnable
    public final void run() {
        if (this.running.element) {
            this.panel.state.goPrevious();
        }
    }
}
