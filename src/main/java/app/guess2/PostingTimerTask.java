/*
 * TimerTask that hands work from the Timer's background thread to a Handler, posting task on each
 * run only while the shared flag is set.
 */
package app.guess2;

import kotlin.jvm.internal.Ref;

import android.os.Handler;

import java.util.TimerTask;

public final class PostingTimerTask extends TimerTask {
    public final Ref.BooleanRef flag;
    public final Handler handler;
    public final Runnable task;

    public PostingTimerTask(Ref.BooleanRef booleanRef, Handler handler, Runnable runnable) {
        this.flag = booleanRef;
        this.handler = handler;
        this.task = runnable;
    }

    @Override
    public final void run() {
        // A cleared flag stops further posts but does not cancel the Timer, which keeps firing
        // empty runs.
        if (this.flag.element) {
            this.handler.post(this.task);
        }
    }
}
