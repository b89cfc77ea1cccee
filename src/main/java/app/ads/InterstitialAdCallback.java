/*
 * Reports event 2007 for its alias from c. RewardLoadCallback attaches it to rewarded ads, and
 * unlike InterstitialLoadCallback it holds no ad to clear.
 */
package app.ads;

import app.main.EventTracker;

public final class InterstitialAdCallback extends com.google.android.gms.ads.FullScreenContentCallback {

    public final String alias;

    // ========== Constructor ==========

    public InterstitialAdCallback(String alias) {
        this.alias = alias;
    }

    @Override
    public final void onAdClicked() {
        EventTracker tracker = new EventTracker();
        tracker.eventName = "2007";
        tracker.addParam("unit", alias);
        tracker.addParam("from", "admob");
        tracker.report();
    }
}
