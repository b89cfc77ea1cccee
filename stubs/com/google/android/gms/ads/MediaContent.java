// Stand-in for the Google Mobile Ads SDK's public API (com.google.android.gms:play-services-ads), which the registry doesn't serve:
// an ad's media (app.ads.legacy.DeprecatedFrameAdView takes one and shows nothing, as no ad loads).
package com.google.android.gms.ads;

public interface MediaContent {
}
