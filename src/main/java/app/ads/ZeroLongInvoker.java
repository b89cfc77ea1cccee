/*
 * Adapts a one-argument SplashDelayAction taking a Long into an argument-free action that returns
 * kotlin.Unit.INSTANCE. Any caller expecting such an action can trigger it, and the argument is never varied.
 */
package app.ads;

import app.startup.SplashDelayAction;

/**
 * Calls the wrapped callback with a value of 0.
 */
public final class ZeroLongInvoker extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {

    public final kotlin.jvm.functions.Function1<Long, kotlin.Unit> callback;

    // ========== Constructor ==========

    public ZeroLongInvoker(SplashDelayAction callback) {
        super(0);
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        Long zero = Long.valueOf(0);
        callback.invoke(zero);
        return kotlin.Unit.INSTANCE;
    }
}
