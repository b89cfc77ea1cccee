/*
 * client side of the measurement service binder. Each method takes a fresh parcel from newParcel,
 * writes its arguments in a fixed order and sends them with a method-specific transaction code
 * through transactAndRead, which waits for the reply and rethrows any remote exception. No method
 * returns data directly; calls that need an answer pass a BundleReceiver binder that the service
 * calls back later. The remote side reads fields by position, so changing any write order, type or
 * code breaks that call.
 */
package measurement;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.dynamic.ObjectWrapper;

public final class MeasurementServiceProxy implements AppMeasurementService, IInterface {
    /**
     * binder of the remote service; every transaction goes through it, and asBinder returns it
     * unchanged.
     */
    public final IBinder remote;

    public MeasurementServiceProxy(IBinder iBinder) {
        this.remote = iBinder;
    }

    @Override
    public final IBinder asBinder() {
        return this.remote;
    }

    @Override
    public final void getCachedUserId(BundleReceiver receiver) throws RemoteException {
        // the receiver goes over as a binder reference, so the answer arrives later through its
        // own transaction, not in this reply.
        Parcel newParcel = newParcel();
        ParcelUtils.writeStrongInterface(newParcel, receiver);
        transactAndRead(newParcel, 19);
    }

    @Override
    public final void registerReceiver(BundleReceiver receiver) throws RemoteException {
        Parcel newParcel = newParcel();
        ParcelUtils.writeStrongInterface(newParcel, receiver);
        // same layout as getCachedUserId, but code 16 selects a different remote method.
        transactAndRead(newParcel, 16);
    }

    @Override
    public final void getAppInstanceId(BundleReceiver receiver) throws RemoteException {
        Parcel newParcel = newParcel();
        ParcelUtils.writeStrongInterface(newParcel, receiver);
        transactAndRead(newParcel, 17);
    }

    @Override
    public final void getConditionalUserProperties(String origin, String name, BundleReceiver receiver) throws RemoteException {
        Parcel newParcel = newParcel();
        // the two strings must come before the receiver; code 10 keeps this apart from the other
        // calls that share a similar layout.
        newParcel.writeString(origin);
        newParcel.writeString(name);
        ParcelUtils.writeStrongInterface(newParcel, receiver);
        transactAndRead(newParcel, 10);
    }

    @Override
    public final void getUserProperties(String origin, String name, boolean flag, BundleReceiver receiver) throws RemoteException {
        Parcel newParcel = newParcel();
        newParcel.writeString(origin);
        newParcel.writeString(name);
        int loaded = ParcelUtils.LOADED;
        // the boolean travels as an int, 1 for true and 0 for false.
        newParcel.writeInt(flag ? 1 : 0);
        ParcelUtils.writeStrongInterface(newParcel, receiver);
        transactAndRead(newParcel, 5);
    }

    /**
     * this overload sends only origin and receiver under code 6, apart from code 5 above.
     */
    @Override
    public final void getUserProperties(String origin, BundleReceiver receiver) throws RemoteException {
        Parcel newParcel = newParcel();
        newParcel.writeString(origin);
        ParcelUtils.writeStrongInterface(newParcel, receiver);
        transactAndRead(newParcel, 6);
    }

    @Override
    public final void getMaxUserProperties(BundleReceiver receiver) throws RemoteException {
        Parcel newParcel = newParcel();
        ParcelUtils.writeStrongInterface(newParcel, receiver);
        transactAndRead(newParcel, 21);
    }

    @Override
    public final void setCurrentScreen(ObjectWrapper wrapper, String screenName, String screenClass, long timestamp) throws RemoteException {
        Parcel newParcel = newParcel();
        // the screen object goes as a wrapper binder, followed by both names and then the
        // timestamp.
        ParcelUtils.writeStrongInterface(newParcel, wrapper);
        newParcel.writeString(screenName);
        newParcel.writeString(screenClass);
        newParcel.writeLong(timestamp);
        transactAndRead(newParcel, 15);
    }

    @Override
    public final void getCurrentScreen(BundleReceiver receiver) throws RemoteException {
        Parcel newParcel = newParcel();
        ParcelUtils.writeStrongInterface(newParcel, receiver);
        transactAndRead(newParcel, 22);
    }

    @Override
    public final void setSessionId(long timestamp, String sessionId) throws RemoteException {
        Parcel newParcel = newParcel();
        // sessionId is written before timestamp even though the parameters come in the opposite
        // order; the wire order is what counts.
        newParcel.writeString(sessionId);
        newParcel.writeLong(timestamp);
        transactAndRead(newParcel, 23);
    }

    @Override
    public final void setUserIdentity(long timestamp, String userId) throws RemoteException {
        Parcel newParcel = newParcel();
        // same layout as setSessionId, string then long, under code 24.
        newParcel.writeString(userId);
        newParcel.writeLong(timestamp);
        transactAndRead(newParcel, 24);
    }

    @Override
    public final void sendBundle(Bundle bundle, long timestamp) throws RemoteException {
        Parcel newParcel = newParcel();
        // the bundle goes as a typed object ahead of the timestamp, under code 8.
        ParcelUtils.writeTypedObject(newParcel, bundle);
        newParcel.writeLong(timestamp);
        transactAndRead(newParcel, 8);
    }

    @Override
    public final void initialize(String message, ObjectWrapper wrapper, ObjectWrapper wrapper2, ObjectWrapper wrapper3) throws RemoteException {
        Parcel newParcel = newParcel();
        // a constant int 5 is written ahead of the message and is part of this call's fixed
        // layout.
        newParcel.writeInt(5);
        newParcel.writeString(message);
        ParcelUtils.writeStrongInterface(newParcel, wrapper);
        ParcelUtils.writeStrongInterface(newParcel, wrapper2);
        ParcelUtils.writeStrongInterface(newParcel, wrapper3);
        transactAndRead(newParcel, 33);
    }

    @Override
    public final void initializeWithListener(ObjectWrapper wrapper, EventCallback eventCallback, long timestamp) throws RemoteException {
        Parcel newParcel = newParcel();
        ParcelUtils.writeStrongInterface(newParcel, wrapper);
        // unlike the wrappers, the callback is written as a typed object, not as a strong
        // interface reference.
        ParcelUtils.writeTypedObject(newParcel, eventCallback);
        newParcel.writeLong(timestamp);
        transactAndRead(newParcel, 1);
    }

    @Override
    public final void performAction(Bundle bundle, BundleReceiver receiver, long timestamp) throws RemoteException {
        Parcel newParcel = newParcel();
        // a typed bundle, a receiver for the answer, then a timestamp, under code 32.
        ParcelUtils.writeTypedObject(newParcel, bundle);
        ParcelUtils.writeStrongInterface(newParcel, receiver);
        newParcel.writeLong(timestamp);
        transactAndRead(newParcel, 32);
    }

    @Override
    public final void setUserProperty(String origin, String name, ObjectWrapper wrapper, boolean overwrite, long timestamp) throws RemoteException {
        Parcel newParcel = newParcel();
        newParcel.writeString(origin);
        newParcel.writeString(name);
        ParcelUtils.writeStrongInterface(newParcel, wrapper);
        // overwrite goes as an int, 1 or 0, between the wrapped value and the timestamp.
        newParcel.writeInt(overwrite ? 1 : 0);
        newParcel.writeLong(timestamp);
        transactAndRead(newParcel, 4);
    }

    @Override
    public final void saveActivityState(ObjectWrapper wrapper, BundleReceiver receiver, long timestamp) throws RemoteException {
        Parcel newParcel = newParcel();
        ParcelUtils.writeStrongInterface(newParcel, wrapper);
        ParcelUtils.writeStrongInterface(newParcel, receiver);
        newParcel.writeLong(timestamp);
        transactAndRead(newParcel, 31);
    }

    @Override
    public final void logActivityCreated(ObjectWrapper wrapper, Bundle bundle, long timestamp) throws RemoteException {
        Parcel newParcel = newParcel();
        ParcelUtils.writeStrongInterface(newParcel, wrapper);
        // the bundle may be null when the activity had no saved state, and it is handed to
        // writeTypedObject as it is.
        ParcelUtils.writeTypedObject(newParcel, bundle);
        newParcel.writeLong(timestamp);
        transactAndRead(newParcel, 27);
    }

    @Override
    public final void logEvent(String origin, String name, Bundle bundle, boolean includeInternal, boolean includeMeta, long timestamp) throws RemoteException {
        Parcel newParcel = newParcel();
        newParcel.writeString(origin);
        newParcel.writeString(name);
        ParcelUtils.writeTypedObject(newParcel, bundle);
        // both flags become ints in parameter order, and the timestamp closes the parcel.
        newParcel.writeInt(includeInternal ? 1 : 0);
        newParcel.writeInt(includeMeta ? 1 : 0);
        newParcel.writeLong(timestamp);
        transactAndRead(newParcel, 2);
    }

    @Override
    public final void logEventInternal(String origin, String name, Bundle bundle) throws RemoteException {
        Parcel newParcel = newParcel();
        newParcel.writeString(origin);
        newParcel.writeString(name);
        ParcelUtils.writeTypedObject(newParcel, bundle);
        transactAndRead(newParcel, 9);
    }

    @Override
    public final void setDefaultEventParameters(Bundle bundle, long timestamp) throws RemoteException {
        Parcel newParcel = newParcel();
        ParcelUtils.writeTypedObject(newParcel, bundle);
        newParcel.writeLong(timestamp);
        // uses code 44, with the same bundle-then-timestamp layout as sendBundle.
        transactAndRead(newParcel, 44);
    }

    /**
     * each request starts with the service's interface token, which a Binder stub checks with
     * enforceInterface before reading arguments.
     */
    public final Parcel newParcel() {
        Parcel obtain = Parcel.obtain();
        obtain.writeInterfaceToken("com.google.android.gms.measurement.api.internal.IAppMeasurementDynamiteService");
        return obtain;
    }

    /**
     * flags 0 makes the call synchronous, so transact blocks until the remote returns, and
     * readException rethrows any remote exception here. The finally recycles both parcels even on
     * failure, so the caller must not touch its parcel afterwards.
     */
    public final void transactAndRead(Parcel parcel, int code) throws RemoteException {
        Parcel obtain = Parcel.obtain();
        try {
            this.remote.transact(code, parcel, obtain, 0);
            obtain.readException();
        } finally {
            parcel.recycle();
            obtain.recycle();
        }
    }

    /**
     * the five lifecycle methods share one layout, wrapper then timestamp, and differ only in
     * code: 25 started, 26 destroyed, 28 stopped, 29 resumed, 30 paused.
     */
    @Override
    public final void onActivityDestroyed(ObjectWrapper wrapper, long timestamp) throws RemoteException {
        Parcel newParcel = newParcel();
        ParcelUtils.writeStrongInterface(newParcel, wrapper);
        newParcel.writeLong(timestamp);
        transactAndRead(newParcel, 26);
    }

    @Override
    public final void onActivityPaused(ObjectWrapper wrapper, long timestamp) throws RemoteException {
        Parcel newParcel = newParcel();
        ParcelUtils.writeStrongInterface(newParcel, wrapper);
        newParcel.writeLong(timestamp);
        transactAndRead(newParcel, 30);
    }

    @Override
    public final void onActivityResumed(ObjectWrapper wrapper, long timestamp) throws RemoteException {
        Parcel newParcel = newParcel();
        ParcelUtils.writeStrongInterface(newParcel, wrapper);
        newParcel.writeLong(timestamp);
        transactAndRead(newParcel, 29);
    }

    @Override
    public final void onActivityStarted(ObjectWrapper wrapper, long timestamp) throws RemoteException {
        Parcel newParcel = newParcel();
        ParcelUtils.writeStrongInterface(newParcel, wrapper);
        newParcel.writeLong(timestamp);
        transactAndRead(newParcel, 25);
    }

    @Override
    public final void onActivityStopped(ObjectWrapper wrapper, long timestamp) throws RemoteException {
        Parcel newParcel = newParcel();
        ParcelUtils.writeStrongInterface(newParcel, wrapper);
        newParcel.writeLong(timestamp);
        transactAndRead(newParcel, 28);
    }
}
