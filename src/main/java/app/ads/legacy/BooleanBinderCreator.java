/*
 * Rebuilds a ParcelableBoolBinder by reading field headers until the parcel position reaches the
 * end returned by A4.b_2.o, matching ids 1 and 2 to the ids ParcelableBoolBinder.writeToParcel
 * writes.
 */
package app.ads.legacy;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

public final class BooleanBinderCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = A4.b_2.o(parcel);
        // Fields absent from the parcel keep these defaults, false and null.
        IBinder binder = null;
        boolean enabled = false;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The low 16 bits of the header hold the field id
            char fieldId = (char) header;
            if (fieldId == 1) {
                enabled = A4.b_2.i(parcel, header);
            } else if (fieldId != 2) {
                A4.b_2.n(parcel, header);
            } else {
                binder = A4.b_2.j(parcel, header);
            }
        }
        A4.b_2.h(parcel, end);
        return new ParcelableBoolBinder(enabled, binder);
    }

    @Override
    public final Object[] newArray(int size) {
        return new ParcelableBoolBinder[size];
    }
}
