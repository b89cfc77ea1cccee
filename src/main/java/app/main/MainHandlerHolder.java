/*
 * Holds one process-wide handler on the main looper, created at class load, plus a static enabled
 * flag that starts false.
 */
package app.main;

import android.os.Looper;

import app.ipc.MainHandler;

public final class MainHandlerHolder {
    public static final MainHandler mainHandler;
    public static boolean enabled;

    static {
        mainHandler = new MainHandler(Looper.getMainLooper());
    }
}
