package handler;

import android.os.Handler;
import android.os.Looper;

/**
 * A Handler on a looper, kept in the field handler; callers post the runnables they get back from
 * wrap or createRunnable.
 */
public class MainHandler {
    public final Handler handler;

    public MainHandler(Looper looper) {
        this.handler = new Handler(looper);
    }

    /** The runnable to post for the given task. */
    public Runnable wrap(Runnable task) {
        return task;
    }

    /** Same as wrap, under the name the Kotlin callers use. */
    public Runnable createRunnable(Runnable task) {
        return wrap(task);
    }
}
