/*
 * Timer task that posts the runnable to the handler's thread on each tick while the shared running
 * flag is true. Once the flag is false, ticks still fire but post nothing until the timer is
 * cancelled.
 */
package app.ui2;

import android.os.Handler;

import java.util.TimerTask;

import kotlin.jvm.internal.Ref;

public final class RepeatPostTask extends TimerTask {

    public final /* synthetic */ Ref.BooleanRef running;
    public final /* synthetic */ Handler handler;
    public final /* synthetic */ Runnable runnable;

    public RepeatPostTask(Ref.BooleanRef running, Handler handler, Runnable runnable) {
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
