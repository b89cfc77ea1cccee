/*
 * Two-argument action that sets a header on the captured HttpURLConnection after each argument
 * goes through Intrinsics.checkNotNullParameter with its parameter name.
 */
package app.net;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.net.HttpURLConnection;

import kotlin.Unit;

public final class SetRequestPropertyAction extends Lambda implements Function2 {
  public final HttpURLConnection connection;

  public SetRequestPropertyAction(HttpURLConnection connection) {
    super(2);
    this.connection = connection;
  }

  @Override
  public final Object invoke(Object key, Object values) {
    String keyString = (String)key;
    String valuesString = (String)values;
    Intrinsics.checkNotNullParameter(keyString, "key");
    Intrinsics.checkNotNullParameter(valuesString, "values");
    HttpURLConnection target = this.connection;
    // setRequestProperty replaces any earlier values for the key and throws IllegalStateException
    // once the connection is open.
    target.setRequestProperty(keyString, valuesString);
    return Unit.INSTANCE;
  }
}
