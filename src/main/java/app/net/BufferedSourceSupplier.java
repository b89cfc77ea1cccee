/*
 * Supplies the counting stream as a BufferedInputStream, using the buffer size read from the d_4
 * field of the object fetched through l_2.n.
 */
package app.net;

import com.github.kittinunf.fuel.core.FuelManager;

import kotlin.jvm.internal.Lambda;

import app.stream.CountingInputStream;

import java.io.BufferedInputStream;

public final class BufferedSourceSupplier extends Lambda implements kotlin.jvm.functions.Function0 {
  public final CountingInputStream source;

  public BufferedSourceSupplier(CountingInputStream source) {
    super(0);
    this.source = source;
  }

  @Override
  public final Object invoke() {
    int bufferSize = FuelManager.Companion.getInstance().getProgressBufferSize();
    Object stream = this.source;
    // A source that is already buffered is returned as is, so it is never wrapped twice.
    if (!(stream instanceof BufferedInputStream)) {
      stream = new BufferedInputStream(this.source, bufferSize);
    }

    return stream;
  }
}
