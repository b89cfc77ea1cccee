// Stand-in for the Google Mobile Ads SDK's public API (com.google.android.gms:play-services-ads), which the registry doesn't serve:
// the reward of a rewarded ad.
package com.google.android.gms.ads.rewarded;

public interface RewardItem {
    int getAmount();

    String getType();
}
