/*
 * Passed to a rewarded ad's d call by RewardLoadCallback. Its c method reports event 2008 for the
 * alias, then runs the caller's onRewardVerify action. Because of that order, the event is sent
 * even if the action throws.
 */
package app.ads;

import com.google.android.gms.internal.ads.V6_2;

import app.main.EventTracker;

public final class RewardVerifyListener implements Y3.p_2 {

    public final String alias;
    public final kotlin.jvm.functions.Function0 onRewardVerify;

    // ========== Constructor ==========

    public RewardVerifyListener(String alias, kotlin.jvm.functions.Function0 onRewardVerify) {
        this.alias = alias;
        this.onRewardVerify = onRewardVerify;
    }

    @Override
    public final void c(V6_2 rewardItem) {
        EventTracker tracker = new EventTracker();
        tracker.eventName = "2008";
        tracker.addParam("unit", alias);
        tracker.addParam("from", "admob");
        tracker.report();
        onRewardVerify.invoke();
    }
}
