/*
 * Reads the Long held in the u_2 holder's a field, returning -1 when that field is null.
 */
package app.net;

import L6.k_2;
import L6.u_2;

public final class ContentLengthSupplier extends k_2 implements K6.a_2 {
  public final u_2 length;

  public ContentLengthSupplier(u_2 length) {
    super(0);
    this.length = length;
  }

  @Override
  public final Object invoke() {
    Long value = (Long)this.length.a;
    long result = -1L;
    result = value != null ? value.longValue() : result;
    return result;
  }
}
