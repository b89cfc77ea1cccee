/*
 * Reports a progress amount against a total on the request's g().a reporter, then calls
 * HttpConnectionClient.afterProgress with the request and its connection. Unlike the weak variant,
 * the total is a Long fixed at construction and the connection is held strongly.
 */
package app.net;

import F3.r_2;
import F3.s_2;

import K6.l_2;

import L6.k_2;

import java.net.HttpURLConnection;

public final class ConnectionTimeoutCallback extends k_2 implements l_2 {
  public final HttpConnectionClient config;

  public final s_2 stream;

  public final Long timeout;

  public final HttpURLConnection connection;

  public ConnectionTimeoutCallback(HttpConnectionClient config, s_2 stream, Long timeout, HttpURLConnection connection) {
    super(1);
    this.config = config;
    this.stream = stream;
    this.timeout = timeout;
    this.connection = connection;
  }

  @Override
  public final Object invoke(Object value) {
    long connectTimeout = ((Number)value).longValue();
    r_2 progress = this.stream.g().a;
    Long total = this.timeout;
    long totalValue = connectTimeout;
    // A null total makes the amount its own total: 300 reports (300, 300).
    if (total != null) {
      totalValue = total.longValue();
    }

    progress.a(connectTimeout, totalValue);
    HttpConnectionClient client = this.config;
    s_2 request = this.stream;
    HttpURLConnection conn = this.connection;
    client.getClass();
    HttpConnectionClient.afterProgress(request, conn);
    return x6.l_2.a;
  }
}
