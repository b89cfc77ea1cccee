/*
 * Zero-argument Kotlin function that calls proceed on the wrapped SslErrorHandler when invoked, so
 * the WebView continues the load despite the certificate error, and returns Unit.
 */
package cn.garlavik.aq.module.web;

import kotlin.jvm.internal.Lambda;

import android.webkit.SslErrorHandler;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class ProceedSslCallback extends Lambda implements Function0 {
    public final SslErrorHandler handler;

    public ProceedSslCallback(SslErrorHandler sslErrorHandler) {
        super(0);
        this.handler = sslErrorHandler;
    }

    @Override
    public final Object invoke() {
        this.handler.proceed();
        return Unit.INSTANCE;
    }
}
