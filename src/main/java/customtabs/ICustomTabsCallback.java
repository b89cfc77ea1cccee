/*
 * Implements the receiving side of the custom tabs callback binder interface. onTransact
 * unmarshals each incoming transaction code and forwards it. Codes 2 to 6 are notifications: their
 * arguments are read in a fixed order, wrapped in a task and posted to the handler of the
 * CustomTabsCallbackStub this object must be. They are only posted when that stub's callback is
 * set. Code 7 runs synchronously through ExtraCallback.onExtraCommand and returns its Bundle in
 * the reply. The interface-query code is answered with the descriptor.
 */
package customtabs;

import android.net.Uri;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import tabsclient.BundleTask;
import tabsclient.CustomTabsCallbackStub;
import tabsclient.ExtraCallback;
import tabsclient.NameBundleRelayTask;
import tabsclient.NameBundleTask;
import tabsclient.NavigationEventTask;
import tabsclient.UriBundleTask;

public interface ICustomTabsCallback extends IInterface {
    /**
     * Every handler casts this to CustomTabsCallbackStub. A subclass of any other type therefore
     * fails with ClassCastException on its first callback transaction.
     */
    abstract class Stub extends Binder implements ICustomTabsCallback {
        @Override
        public final IBinder asBinder() {
            return this;
        }

        @Override
        public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            Bundle bundle = null;
            switch (code) {
                // This is IBinder.INTERFACE_TRANSACTION. Replying with the descriptor lets the
                // other side confirm which interface this binder implements.
                case 1598968902:
                    reply.writeString("android.support.customtabs.ICustomTabsCallback");
                    return true;
                case 2:
                    // enforceInterface checks the caller's interface token against the descriptor
                    // before any argument is read, and throws on a mismatch.
                    data.enforceInterface("android.support.customtabs.ICustomTabsCallback");
                    int i = data.readInt();
                    Bundle bundle2 = null;
                    // A nullable Bundle arrives as an int flag, followed by the Bundle only when
                    // the flag is non-zero. Reads must follow the sender's write order exactly.
                    if (data.readInt() != 0) {
                        bundle2 = Bundle.CREATOR.createFromParcel(data);
                    }
                    CustomTabsCallbackStub customTabsCallbackStub = (CustomTabsCallbackStub) this;
                    // With no callback registered the event is dropped, but the reply still
                    // reports a normal return to the caller.
                    if (customTabsCallbackStub.callback != null) {
                        // Posting moves the work from the binder thread onto the handler's thread,
                        // so the caller's transaction returns without waiting for it.
                        customTabsCallbackStub.handler.post(new NavigationEventTask(customTabsCallbackStub, i, bundle2));
                    }
                    reply.writeNoException();
                    return true;
                case 3:
                    data.enforceInterface("android.support.customtabs.ICustomTabsCallback");
                    String readString = data.readString();
                    Bundle bundle3 = null;
                    if (data.readInt() != 0) {
                        bundle3 = Bundle.CREATOR.createFromParcel(data);
                    }
                    CustomTabsCallbackStub customTabsCallbackStub2 = (CustomTabsCallbackStub) this;
                    if (customTabsCallbackStub2.callback != null) {
                        customTabsCallbackStub2.handler.post(new NameBundleTask(customTabsCallbackStub2, readString, bundle3));
                    }
                    reply.writeNoException();
                    return true;
                case 4:
                    data.enforceInterface("android.support.customtabs.ICustomTabsCallback");
                    Bundle bundle4 = null;
                    if (data.readInt() != 0) {
                        bundle4 = Bundle.CREATOR.createFromParcel(data);
                    }
                    CustomTabsCallbackStub customTabsCallbackStub3 = (CustomTabsCallbackStub) this;
                    if (customTabsCallbackStub3.callback != null) {
                        customTabsCallbackStub3.handler.post(new BundleTask(customTabsCallbackStub3, bundle4));
                    }
                    reply.writeNoException();
                    return true;
                case 5:
                    data.enforceInterface("android.support.customtabs.ICustomTabsCallback");
                    java.lang.String str = data.readString();
                    Bundle bundle5 = null;
                    if (data.readInt() != 0) {
                        bundle5 = Bundle.CREATOR.createFromParcel(data);
                    }
                    CustomTabsCallbackStub customTabsCallbackStub4 = (CustomTabsCallbackStub) this;
                    if (customTabsCallbackStub4.callback != null) {
                        customTabsCallbackStub4.handler.post(new NameBundleRelayTask(customTabsCallbackStub4, str, bundle5));
                    }
                    reply.writeNoException();
                    return true;
                case 6:
                    Uri uri = null;
                    data.enforceInterface("android.support.customtabs.ICustomTabsCallback");
                    int i2 = data.readInt();
                    if (data.readInt() != 0) {
                        // For code 6 the order is: an int, an optional Uri, a boolean sent as an
                        // int, and an optional Bundle. Reading any of them out of order would
                        // misparse every later field.
                        uri = Uri.CREATOR.createFromParcel(data);
                    }
                    boolean flag = data.readInt() != 0;
                    Bundle bundle6 = null;
                    if (data.readInt() != 0) {
                        bundle6 = Bundle.CREATOR.createFromParcel(data);
                    }
                    CustomTabsCallbackStub customTabsCallbackStub5 = (CustomTabsCallbackStub) this;
                    if (customTabsCallbackStub5.callback != null) {
                        customTabsCallbackStub5.handler.post(new UriBundleTask(customTabsCallbackStub5, i2, uri, flag, bundle6));
                    }
                    reply.writeNoException();
                    return true;
                case 7:
                    data.enforceInterface("android.support.customtabs.ICustomTabsCallback");
                    String readString2 = data.readString();
                    Bundle bundle7 = null;
                    if (data.readInt() != 0) {
                        bundle7 = Bundle.CREATOR.createFromParcel(data);
                    }
                    // Unlike codes 2 to 6, this runs directly on the binder thread, because its
                    // result has to be written into this reply.
                    ExtraCallback extraCallback = ((CustomTabsCallbackStub) this).callback;
                    if (extraCallback != null) {
                        bundle = extraCallback.onExtraCommand(bundle7, readString2);
                    }
                    reply.writeNoException();
                    // The result uses the same flag-then-object layout. Write flag 1 is
                    // Parcelable.PARCELABLE_WRITE_RETURN_VALUE, and 0 signals no Bundle.
                    if (bundle != null) {
                        reply.writeInt(1);
                        bundle.writeToParcel(reply, 1);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                default:
                    // Unknown codes go to Binder's default handling, which answers the standard
                    // system transactions and returns false for anything else.
                    return super.onTransact(code, data, reply, flags);
            }
        }
    }
}
