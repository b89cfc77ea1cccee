/*
 * Receives result callbacks over Binder and dispatches them by transaction code. Every handled
 * code reads its parcelables and replies with no exception, but only code 8 acts on its data,
 * posting a G_2 task that carries the client and the l_2 result. Any code other than 3, 4, 6, 7, 8
 * and 9 returns false.
 */
package app.ipc3;

import Q4.h_2;
import Q4.l_2;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;

import y4.G_2;
import y4.I_2;

/**
 * Stub for IPC result callbacks.
 */
public class CallbackStub extends Binder implements IInterface {

    @Override
    public final IBinder asBinder() {
        return this;
    }

    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // Codes above the last call transaction are system transactions handled by Binder
        if (code > 16777215) {
            if (super.onTransact(code, data, reply, flags)) {
                return true;
            }
        } else {
            // enforceInterface rejects a parcel that was not written for this descriptor before
            // any payload is read.
            data.enforceInterface(getInterfaceDescriptor());
        }
        // Assumes this stub is also a Q4.e_2; any other subclass fails here with
        // ClassCastException.
        Q4.e_2 callbacks = (Q4.e_2) this;
        switch (code) {
            case 3: {
                // Parcelables must be read in the order the sender wrote them, or the data is
                // misread.
                w4.b_2 connectionResult = ParcelReader.readParcelable(data, w4.b_2.CREATOR);
                Q4.b_2 status = ParcelReader.readParcelable(data, Q4.b_2.CREATOR);
                break;
            }
            case 4:
            case 6: {
                // Simple result
                Status status = ParcelReader.readParcelable(data, Status.CREATOR);
                break;
            }
            case 7: {
                // Sign-in result
                Status status = ParcelReader.readParcelable(data, Status.CREATOR);
                GoogleSignInAccount account = ParcelReader.readParcelable(data, GoogleSignInAccount.CREATOR);
                break;
            }
            case 8: {
                l_2 result = ParcelReader.readParcelable(data, l_2.CREATOR);
                // Hand the result over to the client's handler
                I_2 client = (I_2) callbacks;
                G_2 task = new G_2(client, result);
                // The task is queued on client.b rather than run inside onTransact.
                client.b.post(task);
                break;
            }
            case 9: {
                h_2 result = ParcelReader.readParcelable(data, h_2.CREATOR);
                break;
            }
            default:
                return false;
        }
        reply.writeNoException();
        return true;
    }
}
