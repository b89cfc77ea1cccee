/*
 * Wraps an SslErrorHandler in a no-argument Kotlin function. Invoking it cancels the pending SSL
 * request, so it can be passed around as a dialog action.
 */
package cn.garlavik.aq.module.livesgf;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import android.webkit.SslErrorHandler;

public final class CancelSslAction extends Lambda implements Function0 {
    public final SslErrorHandler handler;

    public CancelSslAction(SslErrorHandler handler) {
        // The arity of 0 matches the no-argument invoke of Function0.
        super(0);
        this.handler = handler;
    }

    @Override
    public final Object invoke() {
        this.handler.cancel();
        return Unit.INSTANCE;
    }

}
