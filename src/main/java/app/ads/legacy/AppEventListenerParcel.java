/*
 * Parcelable that carries a flag, an app event listener and an extra binder. writeToParcel stores
 * them as fields 1, 2 and 3; MultiBinderCreator reads those ids back and calls the constructor,
 * which turns the raw listener binder back into a listener.
 */
package app.ads.legacy;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

import f4.O_2;
import f4.S_2;

@Deprecated
public final class AppEventListenerParcel extends A4.a_2 {
    /**
     * Android looks up a public static field with exactly this name to rebuild instances from a
     * Parcel.
     */
    public static final Parcelable.Creator<AppEventListenerParcel> CREATOR = new MultiBinderCreator();
    public final S_2 appEventListener;
    public final boolean enabled;
    public final IBinder extraBinder;

    public AppEventListenerParcel(boolean enabled, IBinder listenerBinder, IBinder extraBinder) {
        this.enabled = enabled;
        if (listenerBinder != null) {
            // Use the local listener when in-process, otherwise wrap the binder in a proxy
            IInterface localInterface = listenerBinder.queryLocalInterface("com.google.android.gms.ads.internal.client.IAppEventListener");
            this.appEventListener = localInterface instanceof S_2 ? (S_2) localInterface : new O_2(listenerBinder);
        } else {
            this.appEventListener = null;
        }
        this.extraBinder = extraBinder;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int start = C5.g_2.G(parcel, 20293);
        C5.g_2.Q(parcel, 1, 4);
        parcel.writeInt(this.enabled ? 1 : 0);
        S_2 listener = this.appEventListener;
        // Writes the listener's binder rather than the interface, so a round trip through the
        // constructor recovers an equivalent listener, and a null listener is written as a null
        // binder.
        C5.g_2.z(parcel, 2, listener == null ? null : listener.asBinder());
        C5.g_2.z(parcel, 3, this.extraBinder);
        C5.g_2.M(parcel, start);
    }
}
