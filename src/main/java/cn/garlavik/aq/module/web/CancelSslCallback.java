package cn.garlavik.aq.module.web;

import L6.Lambda;

import android.webkit.SslErrorHandler;

import K6.Function0;

import x6.Unit;

public final class CancelSslCallback extends Lambda implements Function0 {
    public final SslErrorHandler handler;

    public CancelSslCallback(SslErrorHandler sslErrorHandler) {
        super(0);
        this.handler = sslErrorHandler;
    }

    @Override
    public final Object invoke() {
        this.handler.cancel();
        return Unit.a;
    }
}
