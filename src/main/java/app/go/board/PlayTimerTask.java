/*
 * Timer task that runs on the timer's background thread. On each tick it posts the action to the
 * handler while the shared running flag is set, so the action itself runs on the handler's thread.
 */
package app.go.board;

import android.os.Handler;

import kotlin.jvm.internal.Ref;

import java.util.TimerTask;

public final class PlayTimerTask extends TimerTask {
    public final Ref.BooleanRef running;
    public final Handler handler;
    public final Runnable action;

    public PlayTimerTask(Ref.BooleanRef booleanRef, Handler handler, Runnable runnable) {
        this.running = booleanRef;
        this.handler = handler;
        this.action = runnable;
    }

    @Override // java.util.TimerTask, java.lang.Runnable
    public final void run() {
        if (this.running.element) {
            this.handler.post(this.action);
        }
    }
}
