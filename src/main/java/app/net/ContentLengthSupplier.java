/*
 * Reads the Long held in the ObjectRef holder's element field, returning -1 when that field is null.
 */
package app.net;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref.ObjectRef;

public final class ContentLengthSupplier extends Lambda implements kotlin.jvm.functions.Function0 {
  public final ObjectRef length;

  public ContentLengthSupplier(ObjectRef length) {
    super(0);
    this.length = length;
  }

  @Override
  public final Object invoke() {
    Long value = (Long)this.length.element;
    long result = -1L;
    result = value != null ? value.longValue() : result;
    return result;
  }
}
