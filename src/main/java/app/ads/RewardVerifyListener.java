/*
 * Passed to a rewarded ad's d call by RewardLoadCallback. Its c method reports event 2008 for the
 * alias, then runs the caller's onRewardVerify action. Because of that order, the event is sent
 * even if the action throws.
 */
package app.ads;

import com.google.android.gms.ads.rewarded.RewardItem;

import app.main.EventTracker;

public final class RewardVerifyListener implements com.google.android.gms.ads.OnUserEarnedRewardListener {

    public final String alias;
    public final kotlin.jvm.functions.Function0 onRewardVerify;

    // ========== Constructor ==========

    public RewardVerifyListener(String alias, kotlin.jvm.functions.Function0 onRewardVerify) {
        this.alias = alias;
        this.onRewardVerify = onRewardVerify;
    }

    @Override
    public final void onUserEarnedReward(RewardItem rewardItem) {
        EventTracker tracker = new EventTracker();
        tracker.eventName = "2008";
        tracker.addParam("unit", alias);
        tracker.addParam("from", "admob");
        tracker.report();
        onRewardVerify.invoke();
    }
}
