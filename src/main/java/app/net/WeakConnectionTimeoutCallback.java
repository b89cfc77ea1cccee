/*
 * Reports a progress amount against a total on the request's response-progress reporter, then calls
 * HttpConnectionClient.afterProgress with the request and a weakly held connection, which is null
 * once collected. The total is reread from the shared Ref.ObjectRef holder on every call.
 */
package app.net;

import com.github.kittinunf.fuel.core.Progress;
import com.github.kittinunf.fuel.core.Request;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

import java.lang.ref.WeakReference;
import java.net.HttpURLConnection;

public final class WeakConnectionTimeoutCallback extends Lambda implements Function1 {
  public final HttpConnectionClient config;

  public final Request stream;

  public final Ref.ObjectRef timeout;

  public final WeakReference connectionRef;

  public WeakConnectionTimeoutCallback(HttpConnectionClient config, Request stream, Ref.ObjectRef timeout, WeakReference connectionRef) {
    super(1);
    this.config = config;
    this.stream = stream;
    this.timeout = timeout;
    this.connectionRef = connectionRef;
  }

  @Override
  public final Object invoke(Object value) {
    long connectTimeout = ((Number)value).longValue();
    Progress progress = this.stream.getExecutionOptions().getResponseProgress();
    Long total = (Long)this.timeout.element;
    long totalValue = connectTimeout;
    // Value 500 with an empty holder reports (500, 500); with 2000 stored, it reports (500, 2000).
    if (total != null) {
      totalValue = total.longValue();
    }

    progress.invoke(connectTimeout, totalValue);
    HttpURLConnection connection = (HttpURLConnection)this.connectionRef.get();
    this.config.getClass();
    HttpConnectionClient.afterProgress(this.stream, connection);
    return Unit.INSTANCE;
  }
}
