/*
 * Attached by AdManager.showInterstitialAd to a loaded interstitial. c reports event 2007 for the
 * alias, and e and d null the shared adHolder so the loaded ad is no longer held there.
 */
package app.ads;

import app.main.EventTracker;

public final class InterstitialLoadCallback extends N0.j_2 {

    public final String alias;
    public final kotlin.jvm.internal.Ref.ObjectRef<j4.a_2> adHolder;

    // ========== Constructor ==========

    public InterstitialLoadCallback(String alias, kotlin.jvm.internal.Ref.ObjectRef<j4.a_2> adHolder) {
        this.alias = alias;
        this.adHolder = adHolder;
    }

    @Override
    public final void c() {
        EventTracker tracker = new EventTracker();
        tracker.eventName = "2007";
        tracker.addParam("unit", alias);
        tracker.addParam("from", "admob");
        tracker.report();
    }

    @Override
    public final void e(Y3.b_2 error) {
        // The error is not reported, only the holder is cleared.
        adHolder.a = null;
    }

    @Override
    public final void d() {
        adHolder.a = null;
    }
}
