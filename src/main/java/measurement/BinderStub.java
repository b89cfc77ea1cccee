/*
 * binder base that dispatches incoming calls to a BundleReceiver, unpacking one optional bundle
 * from the request.
 */
package measurement;

import android.os.BadParcelableException;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

public class BinderStub extends Binder implements IInterface {

    @Override
    public final IBinder asBinder() {
        return this;
    }

    @Override
    public final boolean onTransact(int i, Parcel parcel, Parcel parcel2, int i2) throws RemoteException {
        // codes above 16777215 lie outside the user call range and go to Binder first; codes
        // inside it must carry the matching interface token or enforceInterface throws.
        if (i > 16777215) {
            if (super.onTransact(i, parcel, parcel2, i2)) {
                return true;
            }
        } else {
            parcel.enforceInterface(getInterfaceDescriptor());
        }
        ReceiverBinder receiverBinder = (ReceiverBinder) this;
        // only code 1 is served; any other code, including an unhandled system one, returns false.
        if (i != 1) {
            return false;
        }
        Parcelable.Creator<Bundle> creator = Bundle.CREATOR;
        int loaded = ParcelUtils.LOADED;
        // a leading zero int marks an absent bundle
        Bundle bundle = parcel.readInt() == 0 ? null : creator.createFromParcel(parcel);
        int dataAvail = parcel.dataAvail();
        // leftover bytes mean the request held more than one bundle, so the call fails instead of
        // ignoring them.
        if (dataAvail > 0) {
            StringBuilder sb = new StringBuilder(56);
            sb.append("Parcel data not fully consumed, unread size: ");
            sb.append(dataAvail);
            throw new BadParcelableException(sb.toString());
        }
        BundleReceiver bundleReceiver = (BundleReceiver) receiverBinder;
        bundleReceiver.deliverBundle(bundle);
        parcel2.writeNoException();
        return true;
    }
}
