/*
 * Adapts a one-argument SplashDelayAction taking a Long into an argument-free action that returns
 * x6.l_2.a. Any caller expecting such an action can trigger it, and the argument is never varied.
 */
package app.ads;

import app.startup.SplashDelayAction;

/**
 * Calls the wrapped callback with a value of 0.
 */
public final class ZeroLongInvoker extends L6.k_2 implements K6.a_2 {

    public final K6.l_2<Long, x6.l_2> callback;

    // ========== Constructor ==========

    public ZeroLongInvoker(SplashDelayAction callback) {
        super(0);
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        Long zero = Long.valueOf(0);
        callback.invoke(zero);
        return x6.l_2.a;
    }
}
