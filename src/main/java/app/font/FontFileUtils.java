/*
 * Helpers for the font-loading path: they create a per-thread temporary file in the app cache
 * directory, stream raw resources or arbitrary input streams into it, and memory-map content URIs
 * read-only. Failures come back as false or null rather than exceptions, and closeQuietly swallows
 * close errors so cleanup in finally blocks never throws.
 */
package app.font;

import android.content.ContentResolver;
import android.content.Context;
import android.content.res.Resources;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.os.StrictMode;
import android.util.Log;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;

public final class FontFileUtils {
    public static void closeQuietly(Closeable stream) {
        if (stream != null) {
            try {
                stream.close();
            } catch (IOException e) {
            }
        }
    }

    /**
     * The resource stream is opened and closed here, while copyStreamToFile only reads it. A
     * missing id throws Resources.NotFoundException out of this method before any bytes are
     * copied.
     */
    public static boolean copyResourceToFile(File file, Resources res, int id) {
        InputStream is = null;
        try {
            is = res.openRawResource(id);
            return copyStreamToFile(file, is);
        } finally {
            closeQuietly(is);
        }
    }

    public static boolean copyStreamToFile(File file, InputStream is) {
        // Disk writes are allowed for the calling thread only during the copy; the returned old
        // policy is restored in finally, so the relaxation never outlives this call.
        StrictMode.ThreadPolicy oldPolicy = StrictMode.allowThreadDiskWrites();
        FileOutputStream fos = null;
        try {
            try {
                // Append is false, so any bytes already in the file are truncated before the copy
                // starts.
                fos = new FileOutputStream(file, false);
                byte[] buffer = new byte[1024];
                while (true) {
                    int readLen = is.read(buffer);
                    // read returns -1 only at end of stream, which is the sole successful exit;
                    // each round writes the 1024-byte buffer up to readLen.
                    if (readLen == -1) {
                        return true;
                    }
                    fos.write(buffer, 0, readLen);
                }
            } catch (IOException e) {
                Log.e("TypefaceCompatUtil", "Error copying resource contents to temp file: " + e.getMessage());
                return false;
            }
        } finally {
            closeQuietly(fos);
            StrictMode.setThreadPolicy(oldPolicy);
        }
    }

    public static File createTempFontFile(Context context) {
        File cacheDir = context.getCacheDir();
        if (cacheDir == null) {
            return null;
        }
        // The process and thread ids keep names from different threads apart, and the counter
        // tries up to 100 suffixes. For example, pid 1234 and tid 5678 try ".font1234-5678-0"
        // first. createNewFile returns true only when it created the file, so any file returned is
        // new.
        String prefix = ".font" + android.os.Process.myPid() + "-" + android.os.Process.myTid() + "-";
        for (int i = 0; i < 100; i++) {
            File file = new File(cacheDir, prefix + i);
            try {
                boolean createNewFile = file.createNewFile();
                if (createNewFile) {
                    return file;
                }
            } catch (IOException e) {
            }
        }
        // Reached when all 100 names already exist or every creation attempt threw an IOException.
        return null;
    }

    public static MappedByteBuffer mapUriToBuffer(Context context, Uri uri) {
        try {
            ContentResolver resolver = context.getContentResolver();
            try (ParcelFileDescriptor pfd = resolver.openFileDescriptor(uri, "r", null)) {
                if (pfd == null) {
                    return null;
                }
                try (FileInputStream fis = new FileInputStream(pfd.getFileDescriptor())) {
                    FileChannel fileChannel = fis.getChannel();
                    long size = fileChannel.size();
                    // The whole file is mapped read-only from offset 0. The mapping stays valid
                    // after the try-with-resources blocks close the stream and the descriptor.
                    return fileChannel.map(FileChannel.MapMode.READ_ONLY, 0L, size);
                }
            }
        } catch (IOException e) {
            return null;
        }
    }
}
