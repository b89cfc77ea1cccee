/*
 * Runnable that moves the GamePanel's state one step back via goPrevious, but only if the shared
 * BooleanRef flag is still true when it runs.
 */
package app.ui2;

import kotlin.jvm.internal.Ref.BooleanRef;

public final class ReadyRunnable implements Runnable {
    public final BooleanRef state;
    public final GamePanel host;

    public ReadyRunnable(BooleanRef booleanRef, GamePanel boardController) {
        this.state = booleanRef;
        this.host = boardController;
    }

    @Override // java.lang.Runnable
    public final void run() {
        if (this.state.element) {
            this.host.state.goPrevious();
        }
    }
}
