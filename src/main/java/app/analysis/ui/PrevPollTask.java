/*
 * Timer task for holding the previous button: on each tick it posts the step runnable to the
 * handler, but only while the shared pressed flag is still set.
 */
package app.analysis.ui;

import android.os.Handler;

import java.util.TimerTask;

import kotlin.jvm.internal.Ref;

public final class PrevPollTask extends TimerTask {
    public final Ref.BooleanRef flag;
    public final Handler handler;
    public final Runnable runnable;

    public PrevPollTask(Ref.BooleanRef flag, Handler handler, Runnable runnable) {
        this.flag = flag;
        this.handler = handler;
        this.runnable = runnable;
    }

    @Override
    public final void run() {
        Ref.BooleanRef pressed = this.flag;
        if (pressed.element) {
            handler.post(runnable);
        }
    }
}
