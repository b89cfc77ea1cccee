/*
 * Implements the client side of the custom tabs service binder interface. Proxy2 writes each call
 * into a Parcel after the service descriptor and sends it to the remote binder. Each method uses a
 * fixed transaction code: 2 warmup, 3 newSession, 7 prefetchUri, 8 sendExtraCommand, 11
 * mayLaunchUrl. Every call obtains a data and a reply Parcel and recycles both in finally, even
 * when transact or readException throws. Service-side exceptions surface through readException
 * before the result int is read.
 */
package customtabs;

import android.net.Uri;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import tabsclient.CustomTabsCallbackStub;

public interface ICustomTabsService extends IInterface {
    abstract class Stub extends Binder implements ICustomTabsService {
        public static final int defaultTransaction = 0;
        public static final class Proxy2 implements ICustomTabsService {
            /**
             * This is the remote service binder that every call transacts with, and asBinder
             * returns it. It must be set before any method is called.
             */
            public IBinder remote;

            @Override
            public final boolean prefetchUri(ICustomTabsCallback callback, Uri uri) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                boolean result = true;
                try {
                    data.writeInterfaceToken("android.support.customtabs.ICustomTabsService");
                    // A null callback is sent as a null binder reference.
                    data.writeStrongBinder(callback != null ? callback.asBinder() : null);
                    // A nullable Uri is sent as int 1 followed by the Uri, or as a lone 0.
                    if (uri != null) {
                        data.writeInt(1);
                        uri.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    // A false return from transact does not stop the call; the reply is read
                    // regardless.
                    if (!this.remote.transact(7, data, reply, 0)) {
                        int i = Stub.defaultTransaction;
                    }
                    // readException rethrows any exception the service wrote into the reply, so
                    // the result int is only read after a normal reply.
                    reply.readException();
                    // A result int of 0 gives false; any other value keeps true.
                    if (reply.readInt() == 0) {
                        result = false;
                    }
                    return result;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public final boolean newSession(CustomTabsCallbackStub callback) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("android.support.customtabs.ICustomTabsService");
                    // The callback stub is itself a Binder. It is passed directly, and the service
                    // later calls it back with the codes ICustomTabsCallback.Stub handles.
                    data.writeStrongBinder(callback);
                    if (!this.remote.transact(3, data, reply, 0)) {
                        int i = Stub.defaultTransaction;
                    }
                    reply.readException();
                    return reply.readInt() != 0;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public final boolean warmup() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("android.support.customtabs.ICustomTabsService");
                    // A single long 0 follows the token as the only argument.
                    data.writeLong(0);
                    if (!this.remote.transact(2, data, reply, 0)) {
                        int i = Stub.defaultTransaction;
                    }
                    reply.readException();
                    return reply.readInt() != 0;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public final boolean mayLaunchUrl(ICustomTabsCallback callback, Uri uri, Bundle extras) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                boolean result = true;
                try {
                    data.writeInterfaceToken("android.support.customtabs.ICustomTabsService");
                    data.writeStrongBinder(callback != null ? callback.asBinder() : null);
                    if (uri != null) {
                        data.writeInt(1);
                        uri.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    // extras is always flagged as present and written. It must not be null,
                    // because extras.writeToParcel would throw NullPointerException.
                    data.writeInt(1);
                    extras.writeToParcel(data, 0);
                    if (!this.remote.transact(11, data, reply, 0)) {
                        int i = Stub.defaultTransaction;
                    }
                    reply.readException();
                    if (reply.readInt() == 0) {
                        result = false;
                    }
                    return result;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public final IBinder asBinder() {
                return this.remote;
            }

            @Override
            public final int sendExtraCommand(ICustomTabsCallback callback, String name, Bundle extras) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("android.support.customtabs.ICustomTabsService");
                    data.writeStrongBinder(callback != null ? callback.asBinder() : null);
                    data.writeString(name);
                    // As in mayLaunchUrl, extras is always written as present, so it must be
                    // non-null.
                    data.writeInt(1);
                    extras.writeToParcel(data, 0);
                    if (!this.remote.transact(8, data, reply, 0)) {
                        int i = Stub.defaultTransaction;
                    }
                    reply.readException();
                    // Returns the service's raw result int rather than turning it into a boolean.
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }

    public abstract boolean mayLaunchUrl(ICustomTabsCallback callback, Uri uri, Bundle extras) throws RemoteException;

    public abstract boolean newSession(CustomTabsCallbackStub callback) throws RemoteException;

    public abstract boolean prefetchUri(ICustomTabsCallback callback, Uri uri) throws RemoteException;

    public abstract int sendExtraCommand(ICustomTabsCallback callback, String str, Bundle bundle) throws RemoteException;

    public abstract boolean warmup() throws RemoteException;
}
