/*
 * Static helpers for several unrelated jobs: storing and loading serialized objects as files,
 * copying uri content into the app cache, setting dialog custom-view options, walking SEI caption
 * data in a media buffer, emitting timed cue chunks, deep-comparing bundles and checking FIPS
 * compatibility. The file helpers build paths by joining a directory string and a key, so
 * directories must end with a separator. getUriFileInfo feeds copyUriToCache, and parseSeiMessages
 * positions the buffer before handing each caption payload to parseCaptionData. File and uri
 * failures are printed and turned into null or a fallback value rather than thrown.
 */
package app.util2;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.google.android.gms.internal.ads.A0_2;
import com.google.android.gms.internal.ads.DI;
import com.google.android.gms.internal.ads.cT;
import com.google.android.gms.internal.ads.e3_2;
import com.google.android.gms.internal.ads.g3_2;
import com.google.android.gms.internal.ads.kL;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.Serializable;
import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.TreeSet;
import java.util.logging.Level;
import java.util.regex.Pattern;

import kotlin.Pair;
import app.compat.EngineConfigResolver;
import app.imageutil.BoardCoords;
import app.io.FileSaver;
import app.io.FileUtils;
import app.main.StorageDirs;
import app.media.CueSink;
import kotlin.jvm.internal.Intrinsics;

/**
 * Implements Overlay only to return an empty TreeSet; every other member is static.
 */
public final class CacheStore implements Overlay {
    /**
     * The path is plain concatenation, so dir needs a trailing separator, e.g. "a/b" and "c" give
     * "a/bc".
     */
    public static boolean fileExists(String dir, String filename) {
        Intrinsics.checkNotNullParameter(dir, "dir");
        String pathWithFilename = dir.concat(filename);
        Pattern pattern = FileUtils.illegalFilenamePattern;
        return FileUtils.exists(pathWithFilename);
    }

    /**
     * Uses the directory returned for -4, the same one writeToCache writes to, so the two
     * round-trip a value under one key.
     */
    public static Serializable readFromCache(String key) {
        Intrinsics.checkNotNullParameter(key, "key");
        return readSerializable(StorageDirs.directoryFor(-4), key);
    }

    /**
     * Returns null both when no file exists for the key and when reading or deserializing fails,
     * so callers cannot tell these cases apart.
     */
    public static Serializable readSerializable(String dir, String key) {
        Intrinsics.checkNotNullParameter(dir, "dir");
        Intrinsics.checkNotNullParameter(key, "key");
        try {
            String path = dir.concat(key);
            if (!FileUtils.exists(path)) {
                return null;
            }
            FileInputStream fileInputStream = new FileInputStream(path);
            Serializable fromBytes;
            try {
                // The buffer starts at 8192 bytes or the available() estimate, whichever is
                // larger, and grows if the file holds more.
                ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream(Math.max(8192, fileInputStream.available()));
                GameStateBuilder.copyStream(fileInputStream, byteArrayOutputStream, 8192);
                byte[] bytes = byteArrayOutputStream.toByteArray();
                Intrinsics.checkNotNullExpressionValue(bytes, "toByteArray(...)");
                fromBytes = BoardUtils.fromBytes(bytes);
            } catch (Throwable th) {
                // The stream is closed with the pending error passed in, so a close failure does
                // not hide it; the rethrow reaches the outer catch, which returns null.
                BoardUtils.closeSuppressed(fileInputStream, th);
                throw th;
            }
            BoardUtils.closeSuppressed(fileInputStream, null);
            return fromBytes;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Serialization and write errors are printed and swallowed, so the caller gets no signal that
     * nothing was stored.
     */
    public static void writeSerializable(String dir, String key, Serializable data) {
        Intrinsics.checkNotNullParameter(dir, "dir");
        Intrinsics.checkNotNullParameter(key, "key");
        Intrinsics.checkNotNullParameter(data, "data");
        try {
            FileSaver.copyStreamToFile(new File(dir.concat(key)), new ByteArrayInputStream(BoardUtils.toBytes(data)));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void writeToCache(String key, Serializable data) {
        Intrinsics.checkNotNullParameter(key, "key");
        Intrinsics.checkNotNullParameter(data, "data");
        writeSerializable(StorageDirs.directoryFor(-4), key, data);
    }

    public static void applyCustomViewOptions(com.afollestad.materialdialogs.MaterialDialog dialog, Integer layoutRes, boolean noVerticalPadding, int mask) {
        // Bit 8 of mask forces noVerticalPadding to false, like a default argument;
        // showInputDialog passes 62, which has that bit set.
        if ((mask & 8) != 0) {
            noVerticalPadding = false;
        }
        Boolean valueOf = Boolean.valueOf(noVerticalPadding);
        // The flag is recorded in the dialog's config map as well as applied to the content layout
        // below.
        dialog.getConfig().put("md.custom_view_no_vertical_padding", valueOf);
        dialog.getView().getContentLayout().addCustomView(layoutRes, null, false, noVerticalPadding, false);
    }

    // Returns the display name and size of the uri, from the content resolver or the backing file
    public static final Pair getUriFileInfo(Context context, Uri uri) {
        Intrinsics.checkNotNullParameter(context, "context");
        String scheme = uri.getScheme();
        if (scheme != null && scheme.equals("content")) {
            Cursor query = context.getContentResolver().query(uri, new String[]{"_display_name"}, null, null, null);
            if (query != null) {
                Pair fileInfo = null;
                try {
                    query.moveToFirst();
                    int nameIndex = query.getColumnIndex("_display_name");
                    if (nameIndex >= 0) {
                        int sizeIndex = query.getColumnIndex("_size");
                        // When the cursor has no _size column the size is reported as 0.
                        fileInfo = sizeIndex >= 0 ? new Pair(query.getString(nameIndex), Long.valueOf(query.getLong(sizeIndex))) : new Pair(query.getString(nameIndex), 0L);
                    }
                } catch (Throwable th) {
                    BoardUtils.closeSuppressed(query, th);
                    throw th;
                }
                BoardUtils.closeSuppressed(query, null);
                // A null cursor or a missing display-name column falls through to the file-based
                // lookup below.
                if (fileInfo != null) {
                    return fileInfo;
                }
            }
        }
        // Other schemes, and content uris the resolver could not describe, are measured by the
        // file's name and length.
        File uriToFile = BoardCoords.uriToFile(uri);
        return new Pair(uriToFile.getName(), Long.valueOf(uriToFile.length()));
    }

    /**
     * The first byte's bit 64 gates output and its low five bits count three-byte entries, so
     * flags 0x45 gives 5 * 3 = 15 bytes. After one skipped byte, every output receives the same
     * span, and the buffer is moved back to sampleStart before each output.
     */
    public static void parseCaptionData(long presentationTimeUs, kL seiBuffer, A0_2[] outputs) {
        int flags = seiBuffer.v();
        if ((flags & 64) != 0) {
            int sampleLength = (flags & 31) * 3;
            seiBuffer.j(1);
            int sampleStart = seiBuffer.b;
            for (A0_2 output : outputs) {
                seiBuffer.i(sampleStart);
                output.c(sampleLength, seiBuffer);
                // checkState fails if the timestamp equals this sentinel value, so callers must
                // pass a real time.
                EngineConfigResolver.checkState(presentationTimeUs != -9223372036854775807L);
                output.d(presentationTimeUs, 1, sampleLength, 0, null);
            }
        }
    }

    // Walks the SEI messages of a NAL unit and hands caption payloads to the outputs
    public static void parseSeiMessages(long presentationTimeUs, kL seiBuffer, A0_2[] outputs) {
        // Loops while more than one byte remains; a single trailing byte is not read as a message.
        while (seiBuffer.n() > 1) {
            int payloadType = 0;
            int value;
            // Type and size are each coded as a run of 255 bytes plus a final smaller byte, all
            // summed, e.g. 255, 255, 10 gives 520; running out of bytes marks the value -1.
            do {
                if (seiBuffer.n() == 0) {
                    payloadType = -1;
                    break;
                }
                value = seiBuffer.v();
                payloadType += value;
            } while (value == 255);
            int payloadSize = 0;
            int sizeValue;
            do {
                if (seiBuffer.n() == 0) {
                    payloadSize = -1;
                    break;
                }
                sizeValue = seiBuffer.v();
                payloadSize += sizeValue;
            } while (sizeValue == 255);
            // Computed before the payload is read, so the position can jump to the next message
            // however much the caption branch consumed.
            int nextPosition = seiBuffer.b + payloadSize;
            // A truncated size, or one larger than what remains, makes the rest of the unit be
            // skipped by moving to the limit c, which also ends the outer loop.
            if (payloadSize != -1 && payloadSize <= seiBuffer.n()) {
                // Only type 4 payloads of at least 8 bytes are inspected; their header fields are
                // matched against fixed codes, and only a full match is parsed as captions.
                if (payloadType == 4 && payloadSize >= 8) {
                    int countryCode = seiBuffer.v();
                    int providerCode = seiBuffer.z();
                    // The user identifier is read only for provider 49; for provider 47 one extra
                    // byte is skipped instead.
                    int userIdentifier = providerCode == 49 ? seiBuffer.q() : 0;
                    int userDataTypeCode = seiBuffer.v();
                    if (providerCode == 47) {
                        seiBuffer.j(1);
                        providerCode = 47;
                    }
                    boolean isCaption = countryCode == 181 && (providerCode == 49 || providerCode == 47) && userDataTypeCode == 3;
                    if (providerCode == 49) {
                        isCaption &= userIdentifier == 1195456820;
                    }
                    if (isCaption) {
                        parseCaptionData(presentationTimeUs, seiBuffer, outputs);
                    }
                }
            } else {
                DI.f("CeaUtil", "Skipping remainder of malformed SEI NAL unit.");
                nextPosition = seiBuffer.c;
            }
            seiBuffer.i(nextPosition);
        }
    }

    /**
     * Sends each non-empty item list with a duration equal to the gap to the next start time, e.g.
     * starts 0, 500, 900 give 500 and 400. The last index has no successor, so non-empty items
     * there throw IllegalStateException.
     */
    public static void emitMediaChunks(g3_2 chunks, CueSink pipe) {
        int count = chunks.d();
        for (int index = 0; index < count; index++) {
            long startTime = chunks.a(index);
            ArrayList items = chunks.b(startTime);
            if (!items.isEmpty()) {
                if (index == chunks.d() - 1) {
                    throw new IllegalStateException();
                }
                pipe.accept(new e3_2(items, startTime, chunks.a(index + 1) - chunks.a(index)));
            }
        }
    }

    // Copies the content of the uri into the cache directory and returns the copy's path
    public static final String copyUriToCache(Context context, Uri uri) {
        Intrinsics.checkNotNullParameter(context, "context");
        try {
            // Size and cleaned name go into the cache file name, so the same content seen again
            // maps to the same file and is not copied twice.
            Pair uriFileInfo = getUriFileInfo(context, uri);
            String name = (String) uriFileInfo.getFirst();
            long longValue = ((Number) uriFileInfo.getSecond()).longValue();
            String safeName = "";
            if (name != null) {
                if (name.length() != 0) {
                    Pattern pattern = FileUtils.illegalFilenamePattern;
                    // Characters matched by the illegal-name pattern are removed; a null or empty
                    // name leaves that part of the file name empty.
                    safeName = FileUtils.illegalFilenamePattern.matcher(name).replaceAll("");
                    Intrinsics.checkNotNullExpressionValue(safeName, "replaceAll(...)");
                }
            }
            File externalCacheDir = context.getExternalCacheDir();
            // External cache is preferred, with internal cache used when it is unavailable; copies
            // go under a uri subfolder.
            File file = new File((externalCacheDir == null ? context.getCacheDir() : externalCacheDir).getAbsolutePath() + "/uri/");
            file.mkdirs();
            InputStream openInputStream = context.getContentResolver().openInputStream(uri);
            int available = openInputStream != null ? openInputStream.available() : 0;
            // Size 1200, available 1200 and name a.txt give 1200_1200_a.txt.
            File target = new File(file, longValue + "_" + available + "_" + safeName);
            // Copying into a .tmp file and then renaming means the target only appears once fully
            // written; an existing target is reused and the stream is just closed.
            if (!target.exists()) {
                File tempFile = new File(file, longValue + "_" + available + "_" + safeName + ".tmp");
                FileSaver.copyStreamToFile(tempFile, openInputStream);
                tempFile.renameTo(target);
            } else if (openInputStream != null) {
                openInputStream.close();
            }
            String absolutePath = target.getAbsolutePath();
            Intrinsics.checkNotNullExpressionValue(absolutePath, "getAbsolutePath(...)");
            return absolutePath;
        } catch (Exception e) {
            e.printStackTrace();
            String uriString = uri.toString();
            Intrinsics.checkNotNullExpressionValue(uriString, "toString(...)");
            return uriString;
        }
    }

    // Deep comparison of two bundles; nested bundles and arrays are compared by content
    public static boolean bundlesEqual(Bundle first, Bundle second) {
        // Two null bundles count as equal, one null does not.
        if (first == null || second == null) {
            return first == null && second == null;
        }
        // Equal sizes plus every key of first being present in second mean the key sets match.
        if (first.size() != second.size()) {
            return false;
        }
        for (String key : first.keySet()) {
            if (!second.containsKey(key)) {
                return false;
            }
            Object value = first.get(key);
            Object otherValue = second.get(key);
            // a null value on either side ends the comparison
            if (value == null || otherValue == null) {
                return value == null && otherValue == null;
            }
            if (value instanceof Bundle) {
                // Nested bundles recurse, so any depth is compared by content.
                if (!(otherValue instanceof Bundle) || !bundlesEqual((Bundle) value, (Bundle) otherValue)) {
                    return false;
                }
            } else if (value.getClass().isArray()) {
                int length = Array.getLength(value);
                // A non-array or a different length on the other side is a mismatch; otherwise
                // elements are compared pairwise with areEqual.
                if (!otherValue.getClass().isArray() || length != Array.getLength(otherValue)) {
                    return false;
                }
                for (int index = 0; index < length; index++) {
                    if (!Intrinsics.areEqual(Array.get(value, index), Array.get(otherValue, index))) {
                        return false;
                    }
                }
            } else if (!value.equals(otherValue)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Throws rather than returning null, so callers such as getInputLayout can rely on a custom
     * view.
     */
    public static final View getCustomView2(com.afollestad.materialdialogs.MaterialDialog dialog) {
        View customView = dialog.getView().getContentLayout().getCustomView();
        if (customView != null) {
            return customView;
        }
        throw new IllegalStateException("You have not setup this dialog as a customView dialog.".toString());
    }

    // Whether an algorithm of the given FIPS compatibility level may be used
    public static boolean isFipsCompatible(int compatibility) {
        // Level 1 is allowed only when cT.a() is false; any other level is allowed unless cT.a()
        // is true and the FIPS build check fails.
        if (compatibility - 1 != 0) {
            if (cT.a()) {
                Boolean fipsBuild;
                try {
                    // Conscrypt is reached by reflection, so a missing class or method is caught,
                    // logged and treated as a non-FIPS build.
                    fipsBuild = (Boolean) Class.forName("org.conscrypt.Conscrypt").getMethod("isBoringSslFIPSBuild")
                            .invoke(null);
                } catch (Exception e) {
                    Level level = Level.INFO;
                    cT.a.logp(level, "com.google.crypto.tink.config.internal.TinkFipsUtil",
                            "checkConscryptIsAvailableAndUsesFipsBoringSsl",
                            "Conscrypt is not available or does not support checking for FIPS build.");
                    fipsBuild = Boolean.FALSE;
                }
                if (!fipsBuild) {
                    return false;
                }
            }
            return true;
        }
        return !cT.a();
    }

    /**
     * Returns a new empty set on every call.
     */
    @Override
    public Object get_stats_by_id() {
        return new TreeSet<>();
    }
}
