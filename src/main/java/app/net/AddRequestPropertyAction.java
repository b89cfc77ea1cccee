/*
 * Two-argument action that adds a header on the captured HttpURLConnection after each argument
 * goes through j_2.f with its parameter name.
 */
package app.net;

import K6.p_2;

import L6.j_2;
import L6.k_2;

import java.net.HttpURLConnection;

import x6.l_2;

public final class AddRequestPropertyAction extends k_2 implements p_2 {
  public final HttpURLConnection connection;

  public AddRequestPropertyAction(HttpURLConnection connection) {
    super(2);
    this.connection = connection;
  }

  @Override
  public final Object d(Object key, Object value) {
    String keyString = (String)key;
    String valueString = (String)value;
    j_2.f(keyString, "key");
    j_2.f(valueString, "value");
    HttpURLConnection target = this.connection;
    // addRequestProperty keeps earlier values for the key, so repeated calls send repeated
    // headers; it throws once connected.
    target.addRequestProperty(keyString, valueString);
    return l_2.a;
  }
}
