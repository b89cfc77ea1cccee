package app.guess2;

import android.os.Handler;

import java.util.TimerTask;

import kotlin.jvm.internal.Ref.BooleanRef;

/**
 * The timer task of holding the previous button: AutoPlayTask, which posts the step to the handler
 * while the button is held.
 */
public final class AutoPlayPrevTask extends TimerTask {
    public final AutoPlayTask task;

    public AutoPlayPrevTask(BooleanRef runningFlag, Handler handler, Runnable step) {
        this.task = new AutoPlayTask(runningFlag, handler, step);
    }

    @Override
    public final void run() {
        this.task.run();
    }
}
