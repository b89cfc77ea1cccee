/*
 * Static helpers that format bytes as lowercase hex, widen an int array held as a Serializable
 * into a long array, and forward to MediaMetadataRetriever and to android.system.Os for closing,
 * duplicating and seeking file descriptors. The nested classes share no state, and each method is
 * a single conversion or forwarding step.
 */
package app.codec;

import android.media.MediaDataSource;
import android.media.MediaMetadataRetriever;
import android.system.ErrnoException;
import android.system.Os;

import java.io.FileDescriptor;
import java.io.Serializable;

public final class ByteUtilsKt {
    /**
     * Each byte becomes exactly two lowercase hex digits, so the result is twice the input length;
     * %x treats a Byte as unsigned, e.g. -1 gives "ff" and 10 gives "0a".
     */
    public static String toHexString(byte[] bytes) {
        StringBuilder builder = new StringBuilder(bytes.length * 2);
        for (int i = 0; i < bytes.length; i++) {
            String hex = String.format("%02x", Byte.valueOf(bytes[i]));
            builder.append(hex);
        }
        return builder.toString();
    }

    /**
     * Returns a new widened copy for int[], the same array instance for long[], and null for any
     * other type, including null.
     */
    public static long[] toLongArray(Serializable array) {
        if (array instanceof int[]) {
            int[] src = (int[]) array;
            long[] dst = new long[src.length];
            for (int i = 0; i < src.length; i++) {
                dst[i] = src[i];
            }
            return dst;
        } else if (array instanceof long[]) {
            return (long[]) array;
        } else {
            return null;
        }
    }

    public static final class MediaSourceKt {
        public static void setDataSource(MediaMetadataRetriever retriever, MediaDataSource mediaSource) {
            retriever.setDataSource(mediaSource);
        }
    }

    public static final class FileDescriptorOpsKt {
        public static void close(FileDescriptor fileDescriptor) throws ErrnoException {
            Os.close(fileDescriptor);
        }

        public static FileDescriptor dup(FileDescriptor fileDescriptor) throws ErrnoException {
            return Os.dup(fileDescriptor);
        }

        /**
         * Unlike close and dup, this declares no checked exception, yet any failure from lseek,
         * including ErrnoException, still escapes unchanged through rethrow; on success it returns
         * the resulting file offset.
         */
        public static long seek(FileDescriptor fileDescriptor, long offset, int whence) {
            try {
                return Os.lseek(fileDescriptor, offset, whence);
            } catch (Throwable thrown) {
                throw rethrow(thrown);
            }
        }

        // Rethrows a checked exception without declaring it.
        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            // The cast is unchecked and erased, so the original throwable is thrown as it is; the
            // RuntimeException return type only lets callers write throw rethrow(...).
            throw (T) thrown;
        }
    }
}
