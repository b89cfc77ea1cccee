/*
 * Stores a remote binder with its interface descriptor and returns that binder from asBinder.
 */
package app.ipc3;

import android.os.IBinder;
import android.os.IInterface;

/**
 * Base class for IPC proxies wrapping a remote binder.
 */
public class BinderProxy implements IInterface {

    public final IBinder binder;
    public final String descriptor;

    /**
     * Neither argument is checked, so a null binder comes back from asBinder.
     */
    public BinderProxy(IBinder binder, String descriptor) {
        this.binder = binder;
        this.descriptor = descriptor;
    }

    @Override
    public final IBinder asBinder() {
        return binder;
    }
}
