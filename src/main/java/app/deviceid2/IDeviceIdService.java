/*
 * Binder client for a remote service that reports an OAID string and whether that is supported.
 * The Proxy builds each call as a fresh request Parcel headed by the service's interface token. It
 * sends the call synchronously through the remote binder under a fixed transaction code, rethrows
 * any exception the service wrote back, and then reads the single reply value. Both Parcels are
 * recycled in finally blocks, so they go back to the pool even when transact or readException
 * throws.
 */
package app.deviceid2;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IDeviceIdService extends IInterface {

    public abstract class Stub extends Binder implements IDeviceIdService {
        public static final int TRANSACTION_DEFAULT = 0;

        public static final class Proxy implements IDeviceIdService {
            /**
             * Binder of the remote service; every call goes through it, so it has to be set before
             * either method is used.
             */
            public IBinder remote;

            @Override
            public final IBinder asBinder() {
                return this.remote;
            }

            @Override
            public final String getOaid() throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken("org.repackage.com.zui.deviceidservice.IDeviceidInterface");
                    this.remote.transact(1, obtain, obtain2, 0);
                    obtain2.readException();
                    String readString = obtain2.readString();
                    return readString;
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override
            public final boolean isSupported() throws RemoteException {
                boolean z = true;
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken("org.repackage.com.zui.deviceidservice.IDeviceidInterface");
                    this.remote.transact(3, obtain, obtain2, 0);
                    obtain2.readException();
                    // The reply encodes the flag as an int, and any nonzero value counts as
                    // supported.
                    if (obtain2.readInt() == 0) {
                        z = false;
                    }
                    boolean z2 = z;
                    return z2;
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }
        }
    }

    String getOaid() throws RemoteException;

    boolean isSupported() throws RemoteException;
}
