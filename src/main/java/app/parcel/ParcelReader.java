/*
 * Reads and writes a flat Parcel layout in which each field opens with a two-int header holding
 * its byte length and its id. Writing goes through writeKey, which records where the header starts
 * and leaves a zero length for flushPendingLength to patch once the field's bytes are written.
 * Reading goes through skipToKey, which hops from header to header by those lengths inside a
 * start-to-end window and leaves the Parcel on the wanted field's data. nested opens a child
 * window over an enclosed structure, and the value methods map directly onto Parcel calls.
 */
package app.parcel;

import androidx.collection.ArrayMap;

import kata.KataAnalysisOptions;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.SparseIntArray;

import java.lang.reflect.Method;

public final class ParcelReader extends ParcelBase {

    public final int endPosition;
    /**
     * Parcel position of the next field header to read; it starts at startPosition and grows by
     * each field length that is skipped.
     */
    public int offset;
    public final Parcel parcel;
    public final String prefix;
    /**
     * Maps each written field id to the Parcel position of its header, so that its length slot can
     * be overwritten later.
     */
    public final SparseIntArray positionMap = new SparseIntArray();
    public final int startPosition;
    public int lastPositionKey = -1;
    /**
     * Id from the last header read by skipToKey, or -1 until a header has been read.
     */
    public int currentKey = -1;

    public ParcelReader(Parcel parcel) {
        this(parcel, parcel.dataPosition(), parcel.dataSize(), "", new ArrayMap<String, Method>(), new ArrayMap<String, Method>(), new ArrayMap<String, Class>());
    }

    // Writes the length of the previously started field at that field's start position.
    public final void flushPendingLength() {
        int i = this.lastPositionKey;
        if (i >= 0) {
            int i2 = this.positionMap.get(i);
            Parcel parcel = this.parcel;
            int dataPosition = parcel.dataPosition();
            parcel.setDataPosition(i2);
            // The stored length includes the 8-byte header: a header at 100 with the cursor at 124
            // writes 24, which is exactly the step skipToKey adds to offset.
            parcel.writeInt(dataPosition - i2);
            parcel.setDataPosition(dataPosition);
        }
    }

    @Override
    public final ParcelReader nested() {
        Parcel parcel = this.parcel;
        int dataPosition = parcel.dataPosition();
        // If no header has been skipped yet, the child reaches to this reader's end; otherwise it
        // ends at offset, which after skipToKey is the end of the field just entered.
        int end = this.offset == this.startPosition ? this.endPosition : this.offset;
        String str = this.prefix;
        return new ParcelReader(parcel, dataPosition, end, KataAnalysisOptions.concat(new StringBuilder(), str, "  "), this.methodMap, this.setterMap, this.classMap);
    }

    @Override
    public final CharSequence readCharSequence() {
        return TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(this.parcel);
    }

    @Override
    public final boolean readBoolean() {
        return this.parcel.readInt() != 0;
    }

    @Override
    public final byte[] readByteArray() {
        Parcel parcel = this.parcel;
        int readInt = parcel.readInt();
        if (readInt < 0) {
            return null;
        }
        byte[] createByteArray = new byte[readInt];
        parcel.readByteArray(createByteArray);
        return createByteArray;
    }

    // Walks the field headers (size, id) until the field with the given id is reached.
    @Override
    public final boolean skipToKey(int i) {
        while (true) {
            int i2 = this.offset;
            int i3 = this.endPosition;
            if (i2 >= i3) {
                if (this.currentKey == i) {
                    return true;
                }
                return false;
            }
            int i4 = this.currentKey;
            if (i4 == i) {
                return true;
            }
            String valueOf = String.valueOf(i4);
            String valueOf2 = String.valueOf(i);
            // Ids are compared as decimal strings; once the current id sorts after the wanted one,
            // for example current 5 and wanted 3, the search returns false without reading
            // further.
            if (valueOf.compareTo(valueOf2) > 0) {
                return false;
            }
            int i5 = this.offset;
            Parcel parcel = this.parcel;
            parcel.setDataPosition(i5);
            int readInt = parcel.readInt();
            this.currentKey = parcel.readInt();
            this.offset += readInt;
        }
    }

    @Override
    public final String readString() {
        return this.parcel.readString();
    }

    @Override
    public final void writeKey(int i) {
        flushPendingLength();
        this.lastPositionKey = i;
        this.positionMap.put(i, this.parcel.dataPosition());
        writeInt(0);
        writeInt(i);
    }

    @Override
    public final int readInt() {
        return this.parcel.readInt();
    }

    @Override
    public final void writeBoolean(boolean z) {
        this.parcel.writeInt(z ? 1 : 0);
    }

    @Override
    public final void writeByteArray(byte[] bArr) {
        Parcel parcel = this.parcel;
        if (bArr != null) {
            int length = bArr.length;
            // Null is written as -1. Otherwise this count comes before Parcel.writeByteArray's own
            // length-prefixed copy, so readByteArray consumes the same two counts.
            parcel.writeInt(length);
            parcel.writeByteArray(bArr);
            return;
        }
        parcel.writeInt(-1);
    }

    @Override
    public final void writeCharSequence(CharSequence charSequence) {
        TextUtils.writeToParcel(charSequence, this.parcel, 0);
    }

    @Override
    public final void writeInt(int i) {
        this.parcel.writeInt(i);
    }

    @Override
    public final void writeParcelable(Parcelable parcelable) {
        this.parcel.writeParcelable(parcelable, 0);
    }

    @Override
    public final void writeString(String str) {
        this.parcel.writeString(str);
    }

    @Override
    public final <T extends Parcelable> T readParcelable() {
        ClassLoader classLoader = ParcelReader.class.getClassLoader();
        return this.parcel.readParcelable(classLoader);
    }

    public ParcelReader(Parcel parcel, int i, int i2, String str, ArrayMap<String, Method> arrayMap, ArrayMap<String, Method> arrayMap2, ArrayMap<String, Class> arrayMap3) {
        super(arrayMap, arrayMap2, arrayMap3);
        this.parcel = parcel;
        this.startPosition = i;
        this.endPosition = i2;
        this.offset = i;
        this.prefix = str;
    }
}
