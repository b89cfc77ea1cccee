/*
 * Runs on the Timer's own thread and only forwards work. Each tick checks the shared flag and, if
 * it is set, queues the runnable on the handler's thread, so the view code inside the runnable
 * runs there and not on the timer thread.
 */
package app.ui2;

import android.os.Handler;

import java.util.TimerTask;

import kotlin.jvm.internal.Ref;

public final class RepeatPostTimerTask extends TimerTask {

    public final /* synthetic */ Ref.BooleanRef running;
    public final /* synthetic */ Handler handler;
    public final /* synthetic */ Runnable runnable;

    public RepeatPostTimerTask(Ref.BooleanRef running, Handler handler, Runnable runnable) {
        this.running = running;
        this.handler = handler;
        this.runnable = runnable;
    }

    @Override // java.util.TimerTask, java.lang.Runnable
    public final void run() {
        if (this.running.element) {
            this.handler.post(this.runnable);
        }
    }
}
