/*
 * Handler bound to a given Looper, with or without a callback, exposing both matching super
 * constructors.
 */
package app.ipc3;

import android.os.Handler;
import android.os.Looper;

public class LooperHandler extends Handler {
    public LooperHandler(Looper looper) { super(looper); }
    public LooperHandler(Looper looper, Handler.Callback callback) { super(looper, callback); }
}
