// Stand-in for TogetherAd (com.github.ifmvo:TogetherAd, core), which the registry doesn't serve:
// the base of an ad provider (one per ad network). No provider is registered here, so no ad is
// ever requested through it; the static callbacks the app posts (k for a banner, K for a splash,
// f for a splash failure with its message) report the ad as not filled to its listener.
package com.ifmvo.togetherad.core.provider;

import com.ifmvo.togetherad.core.listener.BannerListener;
import com.ifmvo.togetherad.core.listener.SplashListener;

public abstract class BaseAdProvider {
    public static void k(String providerType, BannerListener listener) {
        listener.onAdFailed(providerType, "no fill");
    }

    public static void K(String providerType, SplashListener listener) {
        listener.onAdFailed(providerType, "no fill");
    }

    public static void f(String providerType, SplashListener listener, String failedMsg) {
        listener.onAdFailed(providerType, failedMsg);
    }
}
