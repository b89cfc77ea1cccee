/*
 * Parcelable that pairs a flag with a binder; writeToParcel stores the flag as 1 or 0 under field
 * 1 and the binder under field 2, and BooleanBinderCreator, its CREATOR, reads those ids back into
 * a new instance.
 */
package app.ads.legacy;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableBoolBinder extends A4.a_2 {
    public static final Parcelable.Creator<ParcelableBoolBinder> CREATOR = new BooleanBinderCreator();
    public final IBinder binder;
    public final boolean enabled;

    public ParcelableBoolBinder(boolean enabled, IBinder binder) {
        this.enabled = enabled;
        this.binder = binder;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int start = C5.g_2.G(parcel, 20293);
        C5.g_2.Q(parcel, 1, 4);
        parcel.writeInt(this.enabled ? 1 : 0);
        C5.g_2.z(parcel, 2, this.binder);
        C5.g_2.M(parcel, start);
    }
}
