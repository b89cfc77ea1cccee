/*
 * Two-argument action that adds a header on the captured HttpURLConnection after each argument
 * goes through Intrinsics.checkNotNullParameter with its parameter name.
 */
package app.net;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.net.HttpURLConnection;

import kotlin.Unit;

public final class AddRequestPropertyAction extends Lambda implements Function2 {
  public final HttpURLConnection connection;

  public AddRequestPropertyAction(HttpURLConnection connection) {
    super(2);
    this.connection = connection;
  }

  @Override
  public final Object invoke(Object key, Object value) {
    String keyString = (String)key;
    String valueString = (String)value;
    Intrinsics.checkNotNullParameter(keyString, "key");
    Intrinsics.checkNotNullParameter(valueString, "value");
    HttpURLConnection target = this.connection;
    // addRequestProperty keeps earlier values for the key, so repeated calls send repeated
    // headers; it throws once connected.
    target.addRequestProperty(keyString, valueString);
    return Unit.INSTANCE;
  }
}
