/*
 * Timer tick for auto-play: run executes on the Timer's own background thread, so it does not
 * perform the step itself but posts the step Runnable to the Handler, and only while the shared
 * running flag is still set.
 */
package app.guess2;

import android.os.Handler;

import kotlin.jvm.internal.Ref.BooleanRef;

import java.util.TimerTask;

public final class AutoPlayTask extends TimerTask {
    public final Handler handler;
    public final Runnable task;
    public final BooleanRef runningFlag;

    public AutoPlayTask(BooleanRef runningFlag, Handler handler, Runnable task) {
        this.runningFlag = runningFlag;
        this.handler = handler;
        this.task = task;
    }

    @Override // java.util.TimerTask, java.lang.Runnable
    public final void run() {
        if (this.runningFlag.element) {
            this.handler.post(this.task);
        }
    }
}
