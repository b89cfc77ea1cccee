package app.startup;

import cn.garlavik.aq.module.splash.SplashActivity;

import kotlin.Unit;

/**
 * Leaves the splash after the given delay in milliseconds: posts its jump task (on to the home
 * screen) to its handler, which drops it if the splash is destroyed first.
 */
public final class SplashDelayAction extends kotlin.jvm.internal.Lambda<Unit> implements kotlin.jvm.functions.Function1<Long, Unit> {
    public final SplashActivity activity;

    public SplashDelayAction(SplashActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public final Unit invoke(Long delayMillis) {
        activity.handler.postDelayed(activity.jumpTask, delayMillis);
        return Unit.INSTANCE;
    }
}
