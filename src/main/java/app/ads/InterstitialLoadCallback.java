/*
 * Attached by AdManager.showInterstitialAd to a loaded interstitial. c reports event 2007 for the
 * alias, and e and d null the shared adHolder so the loaded ad is no longer held there.
 */
package app.ads;

import app.main.EventTracker;

public final class InterstitialLoadCallback extends com.google.android.gms.ads.FullScreenContentCallback {

    public final String alias;
    public final kotlin.jvm.internal.Ref.ObjectRef<com.google.android.gms.ads.interstitial.InterstitialAd> adHolder;

    // ========== Constructor ==========

    public InterstitialLoadCallback(String alias, kotlin.jvm.internal.Ref.ObjectRef<com.google.android.gms.ads.interstitial.InterstitialAd> adHolder) {
        this.alias = alias;
        this.adHolder = adHolder;
    }

    @Override
    public final void onAdClicked() {
        EventTracker tracker = new EventTracker();
        tracker.eventName = "2007";
        tracker.addParam("unit", alias);
        tracker.addParam("from", "admob");
        tracker.report();
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(com.google.android.gms.ads.AdError error) {
        // The error is not reported, only the holder is cleared.
        adHolder.element = null;
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        adHolder.element = null;
    }
}
