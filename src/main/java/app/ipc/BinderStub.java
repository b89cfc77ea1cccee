/*
 * Base for a local binder service. The constructor registers this object under the given
 * descriptor, and onTransact filters each call before passing it to dispatchTransact.
 */
package app.ipc;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class BinderStub extends Binder implements IInterface {
    public BinderStub(String str) {
        attachInterface(this, str);
    }

    /**
     * Subclasses override this; here every code returns false, which reports the transaction as
     * unhandled.
     */
    public boolean dispatchTransact(int i, Parcel parcel, Parcel parcel2) {
        return false;
    }

    public final IBinder asBinder() {
        return this;
    }

    public final boolean onTransact(int i, Parcel parcel, Parcel parcel2, int i2) throws RemoteException {
        // Codes above the user range are offered to the framework first
        if (i <= 16777215) {
            // enforceInterface throws SecurityException when the caller's interface token does not
            // match this descriptor.
            parcel.enforceInterface(getInterfaceDescriptor());
        } else if (super.onTransact(i, parcel, parcel2, i2)) {
            return true;
        }
        return dispatchTransact(i, parcel, parcel2);
    }
}
