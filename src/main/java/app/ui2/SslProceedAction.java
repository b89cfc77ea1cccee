/*
 * Holds the choice for an SSL error: invoking it calls proceed on the captured SslErrorHandler, so
 * the WebView goes on with the load despite the certificate error.
 */
package app.ui2;

import android.webkit.SslErrorHandler;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SslProceedAction extends Lambda implements Function0 {

    public final /* synthetic */ SslErrorHandler handler;

    public SslProceedAction(SslErrorHandler sslErrorHandler) {
        super(0);
        this.handler = sslErrorHandler;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        this.handler.proceed();
        return Unit.INSTANCE;
    }
}
