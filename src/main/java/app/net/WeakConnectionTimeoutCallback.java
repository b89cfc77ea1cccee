/*
 * Reports a progress amount against a total on the request's g().b_4 reporter, then calls
 * HttpConnectionClient.afterProgress with the request and a weakly held connection, which is null
 * once collected. The total is reread from the shared u_2 holder on every call.
 */
package app.net;

import F3.r_2;
import F3.s_2;

import K6.l_2;

import L6.k_2;
import L6.u_2;

import java.lang.ref.WeakReference;
import java.net.HttpURLConnection;

public final class WeakConnectionTimeoutCallback extends k_2 implements l_2 {
  public final HttpConnectionClient config;

  public final s_2 stream;

  public final u_2 timeout;

  public final WeakReference connectionRef;

  public WeakConnectionTimeoutCallback(HttpConnectionClient config, s_2 stream, u_2 timeout, WeakReference connectionRef) {
    super(1);
    this.config = config;
    this.stream = stream;
    this.timeout = timeout;
    this.connectionRef = connectionRef;
  }

  @Override
  public final Object invoke(Object value) {
    long connectTimeout = ((Number)value).longValue();
    r_2 progress = this.stream.g().b_4;
    Long total = (Long)this.timeout.a;
    long totalValue = connectTimeout;
    // Value 500 with an empty holder reports (500, 500); with 2000 stored, it reports (500, 2000).
    if (total != null) {
      totalValue = total.longValue();
    }

    progress.a(connectTimeout, totalValue);
    HttpURLConnection connection = (HttpURLConnection)this.connectionRef.get();
    this.config.getClass();
    HttpConnectionClient.afterProgress(this.stream, connection);
    return x6.l_2.a;
  }
}
