// Stand-in for the Google Mobile Ads SDK's public API (com.google.android.gms:play-services-ads), which the registry doesn't serve:
// told whether an interstitial ad loaded.
package com.google.android.gms.ads.interstitial;

import com.google.android.gms.ads.AdLoadCallback;

public abstract class InterstitialAdLoadCallback extends AdLoadCallback<InterstitialAd> {
}
