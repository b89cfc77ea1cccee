package dispatch;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

/**
 * The thread observers are called on: the main thread. A call made there runs at once, any other
 * is posted to it.
 */
public final class EventThread implements Executor {
    public static final EventThread INSTANCE = new EventThread();

    public final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public void execute(Runnable command) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            command.run();
        } else {
            handler.post(command);
        }
    }
}
