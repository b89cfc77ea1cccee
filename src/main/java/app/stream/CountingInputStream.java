/*
 * Wraps an input stream and keeps a running count of bytes consumed through read and skip,
 * reporting the new total to callback after each count. mark saves the count and reset restores
 * it, so bytes reread after a reset are counted again from the marked total.
 */
package app.stream;

import kotlin.jvm.internal.Intrinsics;


import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

public final class CountingInputStream extends FilterInputStream {
    public final Function1<Long, Unit> callback;
    public long count;
    /**
     * Stays -1 until mark is called.
     */
    public long markCount = -1;

    public CountingInputStream(InputStream inputStream, Function1 callback) {
        super(inputStream);
        Intrinsics.checkNotNullParameter(inputStream, "stream");
        this.callback = callback;
    }

    public final void mark(int i) {
        super.mark(i);
        this.markCount = this.count;
    }

    public final int read(byte[] bArr, int i, int i2) throws IOException {
        int read = super.read(bArr, i, i2);
        // A read of -1 at end of stream adds zero. With count 10, count stays 10, yet the callback
        // still fires with 10.
        long j = this.count + ((long) Math.max(read, 0));
        this.count = j;
        this.callback.invoke(Long.valueOf(j));
        return read;
    }

    public final void reset() throws IOException {
        super.reset();
        this.count = this.markCount;
    }

    public final int read() throws IOException {
        int read = super.read();
        // End of stream returns -1 and neither counts nor calls back.
        if (read != -1) {
            long j = this.count + 1;
            this.count = j;
            this.callback.invoke(Long.valueOf(j));
        }
        return read;
    }

    public final long skip(long j) throws IOException {
        long skipped = super.skip(j);
        // skip may return 0; even then the unchanged total goes to the callback.
        long c = this.count + Math.max(skipped, 0L);
        this.count = c;
        this.callback.invoke(Long.valueOf(c));
        return skipped;
    }
}
