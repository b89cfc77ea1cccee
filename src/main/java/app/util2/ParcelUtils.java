/*
 * Gathers unrelated static helpers plus minimal implementations of several listener and factory
 * interfaces. The Parcel writers share one length-prefixed field format: beginHeader writes a
 * field id with 0xffff in the high half and a zero size slot, the value is written, and endHeader
 * seeks back to patch in the real byte size. Each begin must therefore be paired with exactly one
 * end on the same Parcel. The other helpers cover strict UTF-8 multi-byte decoding into chars, a
 * Poly1305 tag over 26-bit limbs with its little-endian int helpers, byte xor and concatenation,
 * guarded decimal parsing, reflective HTTP method setting and launching other apps' activities.
 */
package app.util2;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.J_2;

import com.google.android.gms.internal.ads.A0_2;
import com.google.android.gms.internal.ads.c0_2;
import com.google.android.gms.internal.ads.f0_2;
import com.google.android.gms.internal.ads.nX;
import com.google.android.gms.internal.ads.tX;
import com.google.android.gms.internal.ads.u0_2;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import functions.ResultHandler;

import com.github.kittinunf.fuel.core.Client;
import com.github.kittinunf.fuel.core.Method;
import com.github.kittinunf.fuel.core.Request;

import kotlin.jvm.internal.Intrinsics;

import result.ResultCallback;
import result.ResultFragment;

import tags.TagHolder;

import tasks.Listener;
import tasks.Task;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.net.HttpURLConnection;
import java.net.ProtocolException;
import java.nio.ByteBuffer;
import java.security.GeneralSecurityException;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * Each instance method below meets its interface with the least behaviour: the listener hooks only
 * check their argument, streams pass through unchanged, tasks run inline and the factories return
 * fresh objects.
 */
public class ParcelUtils implements Overlay, Client.Hook, Listener, f0_2, nX, J_2 {
    public static void writeParcelable(Parcel out, int mainRecord, Parcelable value, int flags) {
        // A null value writes nothing at all, not even a header, so a reader sees the field as
        // absent rather than empty; every writer in this class follows the same rule.
        if (value == null) {
            return;
        }
        int header = beginHeader(out, mainRecord);
        value.writeToParcel(out, flags);
        endHeader(out, header);
    }

    public static void writeString(Parcel out, int mainRecord, String value) {
        if (value == null) {
            return;
        }
        int header = beginHeader(out, mainRecord);
        out.writeString(value);
        endHeader(out, header);
    }

    public static void writeStringArray(Parcel out, int mainRecord, String[] value) {
        if (value == null) {
            return;
        }
        int header = beginHeader(out, mainRecord);
        out.writeStringArray(value);
        endHeader(out, header);
    }

    public static void writeStringList(Parcel out, int mainRecord, List value) {
        if (value == null) {
            return;
        }
        int header = beginHeader(out, mainRecord);
        out.writeStringList(value);
        endHeader(out, header);
    }

    public static void writeParcelableArray(Parcel out, int mainRecord, Parcelable[] value, int flags) {
        if (value == null) {
            return;
        }
        int header = beginHeader(out, mainRecord);
        int N = value.length;
        // The element count comes before the items; each item is then either a single 0 int for
        // null or a length-prefixed payload.
        out.writeInt(N);
        for (int i = 0; i < N; i++) {
            Parcelable parcelable = value[i];
            if (parcelable == null) {
                out.writeInt(0);
            } else {
                int before = out.dataPosition();
                // This 1 only reserves four bytes; once the payload is written, the cursor goes
                // back and replaces it with the payload's byte length, e.g. a 12-byte payload
                // written at position 40 leaves 12 at position 36.
                out.writeInt(1);
                int before2 = out.dataPosition();
                parcelable.writeToParcel(out, flags);
                int after = out.dataPosition();
                out.setDataPosition(before);
                out.writeInt(after - before2);
                // Restoring the cursor to the payload end lets the next element append after it
                // instead of overwriting it.
                out.setDataPosition(after);
            }
        }
        endHeader(out, header);
    }

    public static void writeParcelableList(Parcel out, int mainRecord, List value) {
        if (value == null) {
            return;
        }
        int header = beginHeader(out, mainRecord);
        int N = value.size();
        out.writeInt(N);
        for (int i = 0; i < N; i++) {
            // Every element must be null or a Parcelable, or this cast throws.
            Parcelable parcelable = (Parcelable) value.get(i);
            if (parcelable == null) {
                out.writeInt(0);
            } else {
                int before = out.dataPosition();
                out.writeInt(1);
                int before2 = out.dataPosition();
                // Unlike the array variant, elements here are always written with flags 0,
                // whatever the caller needs.
                parcelable.writeToParcel(out, 0);
                int after = out.dataPosition();
                out.setDataPosition(before);
                out.writeInt(after - before2);
                out.setDataPosition(after);
            }
        }
        endHeader(out, header);
    }

    /**
     * Writes a field header with a placeholder size and returns the position right after it.
     */
    public static int beginHeader(Parcel out, int mainRecord) {
        // The 0xffff upper half marks a header whose size is held in the following int rather than
        // packed into the id word as writeHeader does; the id must fit in the low 16 bits, since
        // any higher bits are forced to ones.
        out.writeInt(mainRecord | 0xffff0000);
        out.writeInt(0);
        // The returned position is where the value begins; endHeader needs it to compute the size
        // and to find the slot four bytes earlier.
        return out.dataPosition();
    }

    public static void decodeUtf8Quad(byte leadByte, byte byte2, byte byte3, byte byte4, char[] resultArr, int resultPos) throws tX {
        // Rejects a second byte that is not a continuation byte, lead and second byte combinations
        // that would be overlong or pass U+10FFFF, and bad third or fourth bytes; any failure
        // throws the exception from tX.b().
        if (isMalformed(byte2) || (((leadByte << 28) + (byte2 + 112)) >> 30) != 0 || isMalformed(byte3) || isMalformed(byte4)) {
            throw tX.b();
        }
        // The lead byte gives 3 payload bits and each continuation byte gives 6, e.g. F0 9F 98 80
        // gives 0x1F600.
        int codepoint = ((leadByte & 7) << 18) | ((byte2 & 63) << 12) | ((byte3 & 63) << 6) | (byte4 & 63);
        // Split the supplementary code point into a surrogate pair.
        resultArr[resultPos] = (char) ((codepoint >>> 10) + 55232);
        // 55232 is 0xD800 minus (0x10000 >> 10), which folds in the subtraction of 0x10000; for
        // 0x1F600 the pair is 0xD83D then 0xDE00, so resultArr needs two free slots from
        // resultPos.
        resultArr[resultPos + 1] = (char) ((codepoint & 1023) + 56320);
    }

    public static void writeBundle(Parcel out, int mainRecord, Bundle value) {
        if (value == null) {
            return;
        }
        int header = beginHeader(out, mainRecord);
        out.writeBundle(value);
        endHeader(out, header);
    }

    public static void writeByteArray(Parcel out, int mainRecord, byte[] value) {
        if (value == null) {
            return;
        }
        int header = beginHeader(out, mainRecord);
        out.writeByteArray(value);
        endHeader(out, header);
    }

    public static void writeBinder(Parcel out, int mainRecord, IBinder value) {
        if (value == null) {
            return;
        }
        int header = beginHeader(out, mainRecord);
        out.writeStrongBinder(value);
        endHeader(out, header);
    }

    public static void setUniqueSpan(SpannableStringBuilder s, Object what, int start, int end) {
        // Only spans of exactly the new object's runtime class are candidates; same-range spans of
        // other classes are kept.
        for (Object span : s.getSpans(start, end, what.getClass())) {
            // 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE; a span is removed only when its range and
            // flags both equal what is about to be set, so repeated calls leave one such span
            // instead of stacking copies.
            if (s.getSpanStart(span) == start && s.getSpanEnd(span) == end && s.getSpanFlags(span) == 33) {
                s.removeSpan(span);
            }
        }
        s.setSpan(what, start, end, 33);
    }

    public static final void xorBuffers(ByteBuffer output, ByteBuffer lhs, ByteBuffer rhs, int length) {
        // All three buffers work from their current positions, and each one advances by length,
        // e.g. length 4 moves every position forward by 4; a negative length, or any buffer with
        // fewer bytes remaining, throws before anything is changed.
        if (length < 0 || lhs.remaining() < length || rhs.remaining() < length || output.remaining() < length) {
            throw new IllegalArgumentException("That combination of buffers, offsets and length to xor result in out-of-bond accesses.");
        }
        for (int i = 0; i < length; i++) {
            output.put((byte) (lhs.get() ^ rhs.get()));
        }
    }

    /**
     * Computes the Poly1305 mac of a message under a one-time key.
     *
     * @param nonceKey the 32-byte one-time key
     * @param aad      the data to authenticate
     * @return mac value as a 16 byte array
     */
    public static byte[] poly1305(byte[] nonceKey, byte[] aad) {
        // r is clamped as it is split into five 26-bit limbs: the masks both cut each limb to 26
        // bits and clear the bits Poly1305 requires to be zero, reading overlapping 4-byte windows
        // at offsets 0, 3, 6, 9 and 12 shifted by 0, 2, 4, 6 and 8 bits.
        long r0 = readLeUnsignedInt(0, nonceKey) & 67108863;
        long r1 = (readLeUnsignedInt(3, nonceKey) >> 2) & 67108611;
        long r2 = (readLeUnsignedInt(6, nonceKey) >> 4) & 67092735;
        long r3 = (readLeUnsignedInt(9, nonceKey) >> 6) & 66076671;
        long r4 = (readLeUnsignedInt(12, nonceKey) >> 8) & 1048575;
        long h0 = 0;
        long h1 = 0;
        long h2 = 0;
        long h3 = 0;
        long h4 = 0;

        // Seventeen bytes leave room for the extra 1 byte appended after each chunk, which adds
        // 2^(8*len) to the chunk's value.
        byte[] message_block = new byte[17];
        for (int i = 0; i < aad.length; i += 16) {
            // The last chunk may be smaller than 16 bytes.
            int remainingBytes = Math.min(16, aad.length - i);
            System.arraycopy(aad, i, message_block, 0, remainingBytes);
            // For a full chunk this 1 lands at index 16, adding 2^128; for a 5-byte tail it lands
            // at index 5, adding 2^40.
            message_block[remainingBytes] = 1;
            if (remainingBytes != 16) {
                // Zeroing clears bytes left over from the previous chunk; a full chunk needs none
                // because all 17 bytes were just written.
                Arrays.fill(message_block, remainingBytes + 1, 17, (byte) 0);
            }

            // Since 2^130 is congruent to 5 modulo 2^130-5, products that would land above limb 4
            // wrap around to the low limbs multiplied by 5, and these precomputed values supply
            // that factor.
            long r1_mul_5 = 5 * r1;
            long r2_mul_5 = 5 * r2;
            long r3_mul_5 = 5 * r3;
            long r4_mul_5 = 5 * r4;

            // Perform addition.
            h0 += readLeUnsignedInt(0, message_block) & 67108863;
            h1 += (readLeUnsignedInt(3, message_block) >> 2) & 67108863;
            h2 += (readLeUnsignedInt(6, message_block) >> 4) & 67108863;
            h3 += (readLeUnsignedInt(9, message_block) >> 6) & 67108863;
            // The top limb starts at bit 104, so the appended byte at index 16 (bit 128) enters
            // shifted left by 24.
            h4 += ((message_block[16] << 24) | ((readLeUnsignedInt(12, message_block) >> 8) & 67108863));

            // Perform multiplication.
            long subresult0 = h0 * r0 + h1 * r4_mul_5 + h2 * r3_mul_5 + h3 * r2_mul_5 + h4 * r1_mul_5;
            // Each sum carries forward the bits above 26 of the previous one, so every term stays
            // within a signed long.
            long subresult1 = h0 * r1 + h1 * r0 + h2 * r4_mul_5 + h3 * r3_mul_5 + h4 * r2_mul_5 + (subresult0 >> 26);
            long subresult2 = h0 * r2 + h1 * r1 + h2 * r0 + h3 * r4_mul_5 + h4 * r3_mul_5 + (subresult1 >> 26);
            long subresult3 = h0 * r3 + h1 * r2 + h2 * r1 + h3 * r0 + h4 * r4_mul_5 + (subresult2 >> 26);
            long subresult4 = h0 * r4 + h1 * r3 + h2 * r2 + h3 * r1 + h4 * r0 + (subresult3 >> 26);
            // Partial reduction; h1 keeps its carry until the next round.
            h0 = (subresult4 >> 26) * 5 + (67108863 & subresult0);
            // The top carry times 5 folds back into limb 0, and limb 0's own overflow moves into
            // h1.
            h1 = (67108863 & subresult1) + (h0 >> 26);
            h0 = h0 & 67108863;
            h2 = 67108863 & subresult2;
            h3 = 67108863 & subresult3;
            h4 = 67108863 & subresult4;
        }

        // Propagate the remaining carries.
        h2 += h1 >> 26;
        h1 &= 67108863;
        h3 += h2 >> 26;
        h2 &= 67108863;
        h4 += h3 >> 26;
        h3 &= 67108863;
        // Overflow out of h4 wraps into h0 multiplied by 5, and the last step pushes h0's carry
        // into h1, leaving every limb below 2^26.
        h0 += (h4 >> 26) * 5;
        h4 &= 67108863;
        h1 += h0 >> 26;
        h0 &= 67108863;

        // Compute h + 5 - 2^130.
        long mod5interval1 = h0 + 5;
        long mod5interval2 = h1 + (mod5interval1 >> 26);
        long mod5interval3 = h2 + (mod5interval2 >> 26);
        long mod5interval4 = h3 + (mod5interval3 >> 26);
        // Subtracting 67108864 (2^26) from the top limb subtracts 2^130 from the whole number, so
        // this value is negative exactly when h is below 2^130-5.
        long mod5interval5 = h4 + (mod5interval4 >> 26) - 67108864;

        // All ones if mod5interval5 is negative, i.e. h is already fully reduced and is kept.
        long mask = mod5interval5 >> 63;

        // Bit masks pick, limb by limb, either the original h or h+5-2^130, so both outcomes run
        // the same instructions and no branch is taken.
        h0 = (h0 & mask) | (mod5interval1 & 67108863 & ~mask);
        h1 = (h1 & mask) | (mod5interval2 & 67108863 & ~mask);
        h2 = (h2 & mask) | (mod5interval3 & 67108863 & ~mask);
        h3 = (h3 & mask) | (mod5interval4 & 67108863 & ~mask);
        h4 = (h4 & mask) | (mod5interval5 & ~mask);

        // Adds s, the key's second half read as four little-endian words, to h repacked from
        // 26-bit limbs into 32-bit words; these sums can exceed 32 bits, and the carries are
        // passed along below.
        long output0 = readLeUnsignedInt(16, nonceKey) + (((h0) | (h1 << 26)) & 4294967295L);
        long output1 = readLeUnsignedInt(20, nonceKey) + (((h1 >> 6) | (h2 << 20)) & 4294967295L);
        long output2 = readLeUnsignedInt(24, nonceKey) + (((h2 >> 12) | (h3 << 14)) & 4294967295L);
        long output3 = readLeUnsignedInt(28, nonceKey) + (((h3 >> 18) | (h4 << 8)) & 4294967295L);

        byte[] mac = new byte[16];
        writeLeUnsignedInt(mac, output0 & 4294967295L, 0);
        // Carries move upward from word to word, and the carry out of the last word is dropped,
        // which gives the sum modulo 2^128.
        output1 += output0 >> 32;
        writeLeUnsignedInt(mac, output1 & 4294967295L, 4);
        output2 += output1 >> 32;
        writeLeUnsignedInt(mac, output2 & 4294967295L, 8);
        writeLeUnsignedInt(mac, (output3 + (output2 >> 32)) & 4294967295L, 12);
        return mac;
    }

    /**
     * Whether the byte is not a UTF-8 continuation byte.
     */
    public static boolean isMalformed(byte type) {
        // Continuation bytes are 0x80 through 0xBF, which as signed Java bytes are -128 through
        // -65; anything above -65, such as ASCII or a lead byte, returns true.
        return type > -65;
    }

    public static void decodeUtf8Triple(byte leadByte, byte byte2, byte byte3, char[] resultArr, int resultPos) throws tX {
        // Besides the continuation checks, lead 0xE0 (-32) needs a second byte of at least 0xA0 to
        // avoid an overlong form, and lead 0xED (-19) needs one below 0xA0 so the result is not a
        // UTF-16 surrogate.
        if (isMalformed(byte2) || ((leadByte == -32 && byte2 < -96) || ((leadByte == -19 && byte2 >= -96) || isMalformed(byte3)))) {
            throw tX.b();
        }
        // For E2 82 AC this yields 0x20AC, a single char, since three-byte sequences stay inside
        // the Basic Multilingual Plane.
        resultArr[resultPos] = (char) (((leadByte & 15) << 12) | ((byte2 & 63) << 6) | (byte3 & 63));
    }

    public static void decodeUtf8Double(byte leadByte, byte byte2, char[] resultArr, int resultPos) throws tX {
        // Lead bytes below 0xC2 (-62) would encode a value under 0x80 in two bytes, an overlong
        // form, so they are rejected along with a bad continuation byte.
        if (leadByte < -62 || isMalformed(byte2)) {
            throw tX.b();
        }
        // E.g. C3 A9 gives (3 << 6) | 0x29 = 0xE9.
        resultArr[resultPos] = (char) (((leadByte & 31) << 6) | (byte2 & 63));
    }

    /**
     * Fills in the size of the field whose header ends at the given position.
     */
    public static void endHeader(Parcel out, int header) {
        int end = out.dataPosition();
        // header is the position just after the size slot, so the slot sits at header - 4; the
        // recorded size excludes the header itself, e.g. a value running from 108 to 140 records
        // 32.
        out.setDataPosition(header - 4);
        out.writeInt(end - header);
        // Returning the cursor to the end keeps later writes appending after the field.
        out.setDataPosition(end);
    }

    /**
     * Concatenates byte arrays.
     */
    public static byte[] concatBytes(byte[]... inputs) throws GeneralSecurityException {
        int outputLength = 0;
        for (int i = 0; i < inputs.length; i++) {
            // The check is written as a subtraction, so the running total is tested before it
            // could overflow an int; totals past Integer.MAX_VALUE throw instead of wrapping
            // negative, and no inputs give an empty array.
            if (outputLength > Integer.MAX_VALUE - inputs[i].length) {
                throw new GeneralSecurityException("exceeded size limit");
            } else {
                outputLength += inputs[i].length;
            }
        }
        byte[] res = new byte[outputLength];
        int pos = 0;
        for (int i = 0; i < inputs.length; i++) {
            byte[] input = inputs[i];
            System.arraycopy(input, 0, res, pos, input.length);
            pos += input.length;
        }
        return res;
    }

    /**
     * Reads an unsigned little endian integer from four bytes.
     */
    public static long readLeUnsignedInt(int start, byte[] input) {
        // The int built from the four bytes is negative when the top byte is 0x80 or more; masking
        // with 0xFFFFFFFF turns it into the unsigned value, e.g. FF 00 00 80 reads as 2147483903.
        return (((input[start] & 255)
                | ((input[start + 1] & 255) << 8)
                | ((input[start + 2] & 255) << 16)
                | ((input[start + 3] & 255) << 24)) & 4294967295L);
    }

    /**
     * Writes a short header holding the field id and its size.
     */
    public static void writeHeader(Parcel out, int mainRecord, int size) {
        // Unlike beginHeader, the size is packed into the high 16 bits of the same int, so the
        // size must stay below 65536 and the id within the low 16 bits; this header is complete
        // once written and needs no endHeader.
        out.writeInt(mainRecord | size << 16);
    }

    /**
     * Writes an unsigned little endian integer as four bytes.
     */
    public static void writeLeUnsignedInt(byte[] dst, long value, int offset) {
        for (int i = 0; i < 4; i++) {
            // Bytes go out low byte first, and only the low 32 bits of value are used; any higher
            // bits are shifted away.
            dst[offset + i] = (byte) (255 & value);
            value >>= 8;
        }
    }

    /**
     * XORs as many full bytes as possible of two bitstrings.
     *
     * @param lhs one of the bitstrings
     * @param lhsOffset starting point for reading bytes from {@code lhs}
     * @param rhsOffset starting point for reading bytes from {@code rhs}
     * @param rhs the other bitstring
     * @param xorSize how many bytes to XOR
     * @return the result of the entry by entry xor of the bitstrings
     */
    public static final byte[] xorBytes(byte[] lhs, int lhsOffset, int rhsOffset, byte[] rhs, int xorSize) {
        // The bounds are tested by subtracting xorSize from each length instead of adding it to
        // the offset, which cannot overflow for large offsets.
        if (lhs.length - xorSize < lhsOffset || rhs.length - xorSize < rhsOffset) {
            throw new IllegalArgumentException("That combination of buffers, offsets and length to xor result in out-of-bond accesses.");
        }
        byte[] output = new byte[xorSize];
        for (int i = 0; i < xorSize; i++) {
            output[i] = (byte) (lhs[i + lhsOffset] ^ rhs[i + rhsOffset]);
        }
        return output;
    }

    public static void checkNumberLength(String str) {
        if (str.length() > 10000) {
            // Strings over 10000 characters are refused before any parsing; the message quotes
            // only the first 30 characters.
            throw new NumberFormatException("Number string too large: " + str.substring(0, 30) + "...");
        }
    }

    public static float distance(float x, float y, float x2, float y2) {
        return (float) Math.hypot(x2 - x, y2 - y);
    }

    public static final void applyHttpMethod(HttpURLConnection connection, Method httpMethod) throws IllegalAccessException, ProtocolException {
        Intrinsics.checkNotNullParameter(httpMethod, "method");
        // Ordinal 7 takes the reflective path; every other method goes through the standard
        // setRequestMethod.
        if (httpMethod.ordinal() != 7) {
            connection.setRequestMethod(httpMethod.getValue());
        } else {
            // This method is written through reflection, on the connection and on any wrapped delegate.
            try {
                // If the connection class declares a delegate field, the method is first applied
                // to the wrapped connection, recursively; a class without one throws
                // NoSuchFieldException, which is ignored.
                Field it = connection.getClass().getDeclaredField("delegate");
                Intrinsics.checkNotNullExpressionValue(it, "this");
                it.setAccessible(true);
                HttpURLConnection delegate = (HttpURLConnection) it.get(connection);
                if (delegate != null) {
                    applyHttpMethod(delegate, httpMethod);
                }
            } catch (NoSuchFieldException e) {
            }
            // The method field is then set on the outer connection too, whether or not a delegate
            // was found.
            setMethodField(connection, connection.getClass(), httpMethod);
        }
    }

    public static final void setMethodField(HttpURLConnection connection, Class<?> clazz, Method httpMethod) throws IllegalAccessException {
        try {
            // getDeclaredField sees only fields declared on this exact class and not inherited
            // ones, so the superclasses are searched by hand below.
            Field it = clazz.getDeclaredField("method");
            Intrinsics.checkNotNullExpressionValue(it, "this");
            it.setAccessible(true);
            it.set(connection, httpMethod.getValue());
        } catch (NoSuchFieldException e) {
            // The search stops once the superclass is no longer an HttpURLConnection type, and the
            // method is then left unchanged without an error.
            if (HttpURLConnection.class.isAssignableFrom(clazz.getSuperclass())) {
                Class<?> superclass = clazz.getSuperclass();
                Intrinsics.checkNotNullExpressionValue(superclass, "clazz.superclass");
                setMethodField(connection, superclass, httpMethod);
            }
        }
    }

    public static float lerp(float start, float stop, float amount) {
        // amount 0 returns start and 1 returns stop; values outside 0..1 extrapolate, e.g.
        // lerp(10, 20, 0.25) is 12.5 and lerp(10, 20, 2) is 30.
        return (start * (1 - amount)) + (stop * amount);
    }

    public static final boolean launchApp(Context context, String str) {
        Intrinsics.checkNotNullParameter(str, "pack");
        // A null launch intent means the package is missing or has no launcher activity; the
        // method then returns false without starting anything.
        Intent localIntent = context.getPackageManager().getLaunchIntentForPackage(str);
        if (localIntent == null) {
            return false;
        }
        if (!(context instanceof Activity)) {
            // 268435456 is Intent.FLAG_ACTIVITY_NEW_TASK, which is required when starting an
            // activity from a context that is not an Activity.
            localIntent.addFlags(268435456);
        }
        context.startActivity(localIntent);
        return true;
    }

    public static final void launchActivity(Context context, String str, String str2) {
        Intrinsics.checkNotNullParameter(str, "pack");
        Intrinsics.checkNotNullParameter(str2, "act");
        if (TextUtils.isEmpty(str2)) {
            // An empty activity name falls back to the package's launcher activity, and that
            // call's boolean result is discarded.
            launchApp(context, str);
            return;
        }
        // A leading dot means the activity name is relative to the package.
        if (str2.charAt(0) == '.') {
            // E.g. package "a.b" with activity ".Main" becomes "a.b.Main".
            str2 = str + str2;
        }
        Intent localIntent = new Intent(Intent.ACTION_VIEW);
        localIntent.setClassName(str, str2);
        if (!(context instanceof Activity)) {
            // setFlags replaces flags rather than adding them, which gives the same result here
            // because the fresh intent starts with none.
            localIntent.setFlags(268435456);
        }
        // Unlike launchApp, nothing checks that the activity exists, so an
        // ActivityNotFoundException from startActivity reaches the caller.
        context.startActivity(localIntent);
    }

    public static BigDecimal parseDecimal(String value) {
        checkNumberLength(value);
        BigDecimal num = new BigDecimal(value);
        // The scale is widened to long before abs, so Integer.MIN_VALUE cannot stay negative and
        // slip past the check; e.g. "1e-10000" has scale 10000 and is rejected.
        if (Math.abs((long) num.scale()) >= 10000) {
            throw new NumberFormatException("Number has unsupported scale: " + value);
        }
        return num;
    }

    public static final void tagView(View view, TagHolder tag) {
        Intrinsics.checkNotNullParameter(view, "<this>");
        // The tag is stored under a fixed resource key, so it sits alongside the view's plain tag
        // and any other keyed tags.
        view.setTag(2131297323, tag);
    }

    @Override
    public InputStream interpretResponseStream(Request request, InputStream networkStream) {
        Intrinsics.checkNotNullParameter(request, "request");
        // The network stream is handed back untouched, with no wrapping or buffering added.
        return networkStream;
    }

    @Override
    public void preConnect(HttpURLConnection conn, Request request) {
        Intrinsics.checkNotNullParameter(request, "request");
    }

    @Override
    public void httpExchangeFailed(Request request, IOException ex) {
        Intrinsics.checkNotNullParameter(request, "request");
    }

    @Override
    public void postConnect(Request request) {
        Intrinsics.checkNotNullParameter(request, "request");
    }

    @Override
    public void execute(Task task) {
        // Tasks run synchronously on the calling thread, while skip below does nothing with its
        // task.
        task.run();
    }

    @Override
    public void skip(Task task) {

    }

    @Override
    public void y(u0_2 nativeAd) {

    }

    @Override
    public void w() {

    }

    @Override
    public A0_2 x(int i1, int i2) {
        return new c0_2();
    }

    @Override
    public Object create() {
        // A LinkedHashMap keeps entries in insertion order.
        return new LinkedHashMap();
    }

    public static final void showFragmentForResult(FragmentActivity hostActivity,
                                                   Intent launchIntent,
                                                   int requestCode,
                                                   ResultHandler onResult) {
        Intrinsics.checkNotNullParameter(hostActivity, "<this>");
        FragmentManager manager = hostActivity.getSupportFragmentManager();
        Intrinsics.checkNotNullExpressionValue(manager, "getSupportFragmentManager(...)");

        ResultFragment resultFragment = new ResultFragment();
        Bundle bundle = new Bundle();
        // The launch intent and request code go into the arguments bundle under these keys, while
        // onResult is set directly as a field on the fragment object.
        bundle.putParcelable("launch_intent", launchIntent);
        bundle.putInt("request_code", requestCode);
        resultFragment.setArguments(bundle);
        resultFragment.onResult = onResult;

        // Nothing here adds the fragment; it is wrapped with the request code in a ResultCallback
        // and handed, together with the manager, to GameStateBuilder.configure.
        GameStateBuilder.configure(manager,
                new ResultCallback(resultFragment, requestCode));
    }
}
