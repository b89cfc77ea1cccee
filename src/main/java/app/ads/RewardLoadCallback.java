/*
 * Handles the load result for the rewarded ad requested by AdManager.showRewardAd, always under
 * the alias "no_ad_reward". On load it reports 2005, attaches an InterstitialAdCallback and calls
 * d with the stored activity and a RewardVerifyListener that runs the caller's action. On failure
 * it reports 2006 with the error text.
 */
package app.ads;

import app.base.BaseActivity;
import app.main.EventTracker;

public final class RewardLoadCallback extends com.google.android.gms.ads.rewarded.RewardedAdLoadCallback {

    public final String alias;
    public final BaseActivity activity;
    public final kotlin.jvm.functions.Function0<kotlin.Unit> listener;

    // ========== Constructor ==========

    public RewardLoadCallback(BaseActivity activity, kotlin.jvm.functions.Function0 listener) {
        // The alias is fixed rather than passed in, matching the unit id showRewardAd looks up.
        this.alias = "no_ad_reward";
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public final void onAdLoaded(com.google.android.gms.ads.rewarded.RewardedAd ad) {
        com.google.android.gms.ads.rewarded.RewardedAd rewardAd = (com.google.android.gms.ads.rewarded.RewardedAd) ad;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(rewardAd, "ad");
        EventTracker tracker = new EventTracker();
        tracker.eventName = "2005";
        tracker.addParam("unit", alias);
        tracker.addParam("from", "admob");
        tracker.report();
        // The callback is attached before d is called, so it is in place for anything d triggers.
        rewardAd.setFullScreenContentCallback(new InterstitialAdCallback(alias));
        RewardVerifyListener listener = new RewardVerifyListener(alias, this.listener);
        rewardAd.show(activity, listener);
    }

    @Override
    public final void onAdFailedToLoad(com.google.android.gms.ads.LoadAdError adError) {
        EventTracker tracker = new EventTracker();
        tracker.eventName = "2006";
        tracker.addParam("unit", alias);
        tracker.addParam("from", "admob");
        String message = adError.toString();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(message, "toString(...)");
        tracker.addParam("error", message);
        tracker.report();
    }
}
