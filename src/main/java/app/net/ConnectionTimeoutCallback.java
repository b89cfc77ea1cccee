/*
 * Reports a progress amount against a total on the request's request-progress reporter, then calls
 * HttpConnectionClient.afterProgress with the request and its connection. Unlike the weak variant,
 * the total is a Long fixed at construction and the connection is held strongly.
 */
package app.net;

import com.github.kittinunf.fuel.core.Progress;
import com.github.kittinunf.fuel.core.Request;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

import java.net.HttpURLConnection;

public final class ConnectionTimeoutCallback extends Lambda implements Function1 {
  public final HttpConnectionClient config;

  public final Request stream;

  public final Long timeout;

  public final HttpURLConnection connection;

  public ConnectionTimeoutCallback(HttpConnectionClient config, Request stream, Long timeout, HttpURLConnection connection) {
    super(1);
    this.config = config;
    this.stream = stream;
    this.timeout = timeout;
    this.connection = connection;
  }

  @Override
  public final Object invoke(Object value) {
    long connectTimeout = ((Number)value).longValue();
    Progress progress = this.stream.getExecutionOptions().getRequestProgress();
    Long total = this.timeout;
    long totalValue = connectTimeout;
    // A null total makes the amount its own total: 300 reports (300, 300).
    if (total != null) {
      totalValue = total.longValue();
    }

    progress.invoke(connectTimeout, totalValue);
    HttpConnectionClient client = this.config;
    Request request = this.stream;
    HttpURLConnection conn = this.connection;
    client.getClass();
    HttpConnectionClient.afterProgress(request, conn);
    return Unit.INSTANCE;
  }
}
