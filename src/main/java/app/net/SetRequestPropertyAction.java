/*
 * Two-argument action that sets a header on the captured HttpURLConnection after each argument
 * goes through j_2.f with its parameter name.
 */
package app.net;

import K6.p_2;

import L6.j_2;
import L6.k_2;

import java.net.HttpURLConnection;

import x6.l_2;

public final class SetRequestPropertyAction extends k_2 implements p_2 {
  public final HttpURLConnection connection;

  public SetRequestPropertyAction(HttpURLConnection connection) {
    super(2);
    this.connection = connection;
  }

  @Override
  public final Object d(Object key, Object values) {
    String keyString = (String)key;
    String valuesString = (String)values;
    j_2.f(keyString, "key");
    j_2.f(valuesString, "values");
    HttpURLConnection target = this.connection;
    // setRequestProperty replaces any earlier values for the key and throws IllegalStateException
    // once the connection is open.
    target.setRequestProperty(keyString, valuesString);
    return l_2.a;
  }
}
