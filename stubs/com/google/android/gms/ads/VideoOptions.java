// Stand-in for the Google Mobile Ads SDK's public API (com.google.android.gms:play-services-ads), which the registry doesn't serve:
// the video options an ad request carries (app.ads.legacy.AdRequestOptions only holds one).
package com.google.android.gms.ads;

public final class VideoOptions {
}
