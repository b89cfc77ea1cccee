package app.startup;

import cn.garlavik.aq.module.splash.SplashActivity;

import kotlin.Unit;

/**
 * After the privacy terms were agreed to: runs the splash again, which now finds
 * KEY_AGREE_PRIVACY and goes on to the app-open ad and the home screen.
 */
public final class SplashRetryAction extends kotlin.jvm.internal.Lambda<Unit> implements kotlin.jvm.functions.Function0<Unit> {
    public final SplashActivity activity;

    public SplashRetryAction(SplashActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final Unit invoke() {
        activity.recreate();
        return Unit.INSTANCE;
    }
}
