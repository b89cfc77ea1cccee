/*
 * Stand-in for a private class of the Google Mobile Ads / Play-services SDK, kept under its
 * obfuscated name Qt (a listener pair for a rewarded-video ad) because it has no public name. Only
 * app.util2.GameStateBuilder names it (createAdapterSet wraps its arguments in one); the SDK is not served here, so this plain
 * stand-in holds just the members named and does no ads work.
 */
package com.google.android.gms.internal.ads;

public final class Qt {
    public final gy ad;
    public final Nk listener;

    public Qt(gy ad, Nk listener) {
        this.ad = ad;
        this.listener = listener;
    }
}
