package app.startup;

import cn.garlavik.aq.module.splash.SplashActivity;

import kotlin.Unit;

/**
 * The privacy terms were declined: the splash closes and the app starts nothing.
 */
public final class SplashFinishAction extends kotlin.jvm.internal.Lambda<Unit> implements kotlin.jvm.functions.Function0<Unit> {
    public final SplashActivity activity;

    public SplashFinishAction(SplashActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final Unit invoke() {
        activity.finish();
        return Unit.INSTANCE;
    }
}
