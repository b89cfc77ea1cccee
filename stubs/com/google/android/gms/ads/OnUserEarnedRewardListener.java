// Stand-in for the Google Mobile Ads SDK's public API (com.google.android.gms:play-services-ads), which the registry doesn't serve:
// told when the user earned a rewarded ad's reward (never here: no ad loads).
package com.google.android.gms.ads;

import com.google.android.gms.ads.rewarded.RewardItem;

public interface OnUserEarnedRewardListener {
    void onUserEarnedReward(RewardItem rewardItem);
}
