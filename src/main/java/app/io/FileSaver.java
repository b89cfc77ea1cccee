/*
 * Writes data to files, either a bitmap encoded as JPEG or the full contents of an input stream.
 * Both methods open the target with FileOutputStream, so an existing file is overwritten. Both
 * close their streams through closeFinally, which attaches a close failure to the original error
 * instead of hiding it.
 */
package app.io;

import kotlin.io.ByteStreamsKt;
import kotlin.io.CloseableKt;
import kotlin.jvm.internal.Intrinsics;

import android.graphics.Bitmap;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public final class FileSaver {
    /**
     * Quality 100 is the highest JPEG setting. Any failure, including one from compress or flush,
     * propagates after the stream is closed.
     */
    public static void saveBitmapAsJpeg(File file, Bitmap bitmap) throws IOException {
        Bitmap.CompressFormat format = Bitmap.CompressFormat.JPEG;
        Intrinsics.checkNotNullParameter(format, "format");
        OutputStream stream = new FileOutputStream(file);
        Throwable error = null;
        try {
            bitmap.compress(format, 100, stream);
            stream.flush();
        } catch (Throwable th) {
            error = th;
            throw th;
        } finally {
            CloseableKt.closeFinally(stream, error);
        }
    }

    /**
     * Null input is a no-op. The input stream is also closed here, after the output, so the caller
     * gives up ownership of it.
     */
    public static final void copyStreamToFile(File file, InputStream input) {
        if (input == null) {
            return;
        }
        try {
            Throwable inputError = null;
            try {
                OutputStream output = new FileOutputStream(file);
                // Bytes are copied through an 8192-byte buffer in 8192-byte chunks.
                BufferedOutputStream buffered = output instanceof BufferedOutputStream ? (BufferedOutputStream) output : new BufferedOutputStream(output, 8192);
                Throwable outputError = null;
                try {
                    ByteStreamsKt.copyTo(input, buffered, 8192);
                } catch (Throwable th) {
                    outputError = th;
                    throw th;
                } finally {
                    CloseableKt.closeFinally(buffered, outputError);
                }
            } catch (Throwable th) {
                inputError = th;
                throw th;
            } finally {
                CloseableKt.closeFinally(input, inputError);
            }
        } catch (Exception e) {
            e.printStackTrace();
            file.delete();
        }
    }
}
