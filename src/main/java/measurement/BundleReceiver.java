/*
 * one-shot binder receiver that hands a bundle from a remote call to a thread waiting for it;
 * result is both the slot and the monitor.
 */
package measurement;

import android.os.Bundle;
import android.util.Log;

import java.util.concurrent.atomic.AtomicReference;

public final class BundleReceiver extends ReceiverBinder {
    public final AtomicReference<Bundle> result;
    public boolean received;

    public BundleReceiver() {
        attachInterface(this, "com.google.android.gms.measurement.api.internal.IBundleReceiver");
        this.result = new AtomicReference<>();
    }

    /**
     * reads the value under key "r"; a null bundle or a missing key gives null, and a value of the
     * wrong class is logged and its ClassCastException rethrown.
     */
    public static final Object getTypedValue(Bundle bundle, Class cls) {
        Object typed = null;
        Object raw = bundle == null ? null : bundle.get("r");
        if (raw != null) {
            try {
                typed = cls.cast(raw);
            } catch (ClassCastException e) {
                Log.w("AM", "Unexpected object type. Expected, Received: " + cls.getCanonicalName() + ", "
                        + raw.getClass().getCanonicalName(), e);
                throw e;
            }
        }
        return typed;
    }

    public final Bundle awaitBundle(long timeoutMillis) {
        AtomicReference<Bundle> atomicReference = this.result;
        synchronized (atomicReference) {
            // a bundle that was already delivered returns at once; otherwise the wait ends on
            // delivery or after timeoutMillis, and an interrupt gives null.
            if (!this.received) {
                try {
                    atomicReference.wait(timeoutMillis);
                } catch (InterruptedException unused) {
                    return null;
                }
            }
            return atomicReference.get();
        }
    }

    public final void deliverBundle(Bundle bundle) {
        AtomicReference<Bundle> atomicReference = this.result;
        // value and flag are set under the monitor the waiter checks, so a delivery cannot slip
        // between its check and its wait.
        synchronized (atomicReference) {
            try {
                atomicReference.set(bundle);
                this.received = true;
            } finally {
                atomicReference.notify();
            }
        }
    }
}
