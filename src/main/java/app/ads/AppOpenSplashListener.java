package app.ads;

import com.ifmvo.togetherad.core.listener.SplashListener;

import app.main.EventTracker;

/**
 * Reports app-open ad outcomes the same way as AppOpenListener: unit "app_open" with the provider
 * type as "from". A load sends 2005, a failure 2006 with its message, and a click 2007. Dismissal,
 * exposure, all-failed and request-start go to SplashListener.DefaultImpls, so no event is built
 * for them here.
 */
public final class AppOpenSplashListener implements SplashListener {

    // ========== SplashListener ==========

    @Override
    public final void onAdClicked(String providerType) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(providerType, "providerType");
        EventTracker tracker = new EventTracker();
        tracker.eventName = "2007";
        tracker.addParam("unit", "app_open");
        tracker.addParam("from", providerType);
        tracker.report();
    }

    @Override
    public final void onAdLoaded(String providerType) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(providerType, "providerType");
        EventTracker tracker = new EventTracker();
        tracker.eventName = "2005";
        tracker.addParam("unit", "app_open");
        tracker.addParam("from", providerType);
        tracker.report();
    }

    @Override
    public final void onAdFailed(String providerType, String message) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(providerType, "providerType");
        EventTracker tracker = new EventTracker();
        tracker.eventName = "2006";
        tracker.addParam("unit", "app_open");
        tracker.addParam("from", providerType);
        // A null failure message is sent as an empty string, so the error parameter is always
        // present.
        tracker.addParam("error", message != null ? message : "");
        tracker.report();
    }

    @Override
    public final void onAdDismissed(String providerType) {
        // Delegates to the interface's default behaviour; tracking for dismissals would be added
        // here.
        SplashListener.super.onAdDismissed(providerType);
    }

    @Override
    public final void onAdExposure(String providerType) {
        SplashListener.super.onAdExposure(providerType);
    }

    /**
     * The all-failed case carries no provider type, so a per-provider event like onAdFailed's
     * could not be built from it.
     */
    @Override
    public final void onAdFailedAll(String message) {
        SplashListener.super.onAdFailedAll(message);
    }

    @Override
    public final void onAdStartRequest(String providerType) {
        SplashListener.super.onAdStartRequest(providerType);
    }
}
