/*
 * Static helpers for several unrelated jobs: storing and loading serialized objects as files,
 * copying uri content into the app cache, setting dialog custom-view options and deep-comparing
 * bundles (the SEI caption walk, the cue chunks and the FIPS check are in CacheStoreInternals).
 * The file helpers build paths by joining a directory string and a key, so
 * directories must end with a separator. getUriFileInfo feeds copyUriToCache. File and uri
 * failures are printed and turned into null or a fallback value rather than thrown.
 */
package app.util2;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.Serializable;
import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.regex.Pattern;

import kotlin.Pair;
import kotlin.io.ByteStreamsKt;
import kotlin.io.CloseableKt;
import app.imageutil.BoardCoords;
import app.io.FileSaver;
import app.io.FileUtils;
import app.main.StorageDirs;
import kotlin.jvm.internal.Intrinsics;

/**
 * Every member is static. (The Overlay part, which returned an empty TreeSet, and the media and
 * FIPS helpers of Google Mobile Ads are in CacheStoreInternals.)
 */
public final class CacheStore {
    /**
     * The path is plain concatenation, so dir needs a trailing separator, e.g. "a/b" and "c" give
     * "a/bc".
     */
    public static boolean fileExists(String dir, String filename) {
        Intrinsics.checkNotNullParameter(dir, "dir");
        String pathWithFilename = dir.concat(filename);
        Pattern pattern = FileUtils.illegalFilenamePattern;
        return FileUtils.fileExists(pathWithFilename);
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
            if (!FileUtils.fileExists(path)) {
                return null;
            }
            FileInputStream fileInputStream = new FileInputStream(path);
            Serializable fromBytes;
            try {
                // The buffer starts at 8192 bytes or the available() estimate, whichever is
                // larger, and grows if the file holds more.
                ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream(Math.max(8192, fileInputStream.available()));
                ByteStreamsKt.copyTo(fileInputStream, byteArrayOutputStream, 8192);
                byte[] bytes = byteArrayOutputStream.toByteArray();
                Intrinsics.checkNotNullExpressionValue(bytes, "toByteArray(...)");
                fromBytes = BoardUtils.deserialize(bytes);
            } catch (Throwable th) {
                // The stream is closed with the pending error passed in, so a close failure does
                // not hide it; the rethrow reaches the outer catch, which returns null.
                CloseableKt.closeFinally(fileInputStream, th);
                throw th;
            }
            CloseableKt.closeFinally(fileInputStream, null);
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
            FileSaver.copyStreamToFile(new File(dir.concat(key)), new ByteArrayInputStream(BoardUtils.serialize(data)));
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
            Cursor query = context.getContentResolver().query(uri, new String[]{"_display_name", "_size"}, null, null, null);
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
                    CloseableKt.closeFinally(query, th);
                    throw th;
                }
                CloseableKt.closeFinally(query, null);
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
            // a null value on either side must be matched by a null on the other
            if (value == null || otherValue == null) {
                if (value != otherValue) {
                    return false;
                }
                continue;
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
}
