/*
 * Wraps an output stream, adding each array write's length to a running count and reporting the
 * total to callback.
 */
package app.stream;

import kotlin.jvm.functions.Function1;


import kotlin.Unit;

import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public final class CountingOutputStream extends FilterOutputStream {
    public final Function1<Long, Unit> callback;
    public long count;

    public CountingOutputStream(OutputStream outputStream, Function1 writeProgressCallback) {
        super(outputStream);
        this.callback = writeProgressCallback;
    }

    public final void write(byte[] bArr, int i, int i2) throws IOException {
        // Calls out directly instead of super, which in FilterOutputStream would write one byte at
        // a time.
        this.out.write(bArr, i, i2);
        // The count grows by the requested length: writing 4 bytes at count 10 reports 14.
        long j = this.count + ((long) i2);
        this.count = j;
        this.callback.invoke(Long.valueOf(j));
    }
}
