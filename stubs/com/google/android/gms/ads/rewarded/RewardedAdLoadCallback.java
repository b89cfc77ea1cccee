// Stand-in for the Google Mobile Ads SDK's public API (com.google.android.gms:play-services-ads), which the registry doesn't serve:
// told whether a rewarded ad loaded.
package com.google.android.gms.ads.rewarded;

import com.google.android.gms.ads.AdLoadCallback;

public abstract class RewardedAdLoadCallback extends AdLoadCallback<RewardedAd> {
}
