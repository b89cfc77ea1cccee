// Stand-in for TogetherAd (com.github.ifmvo:TogetherAd, core), which the registry doesn't serve:
// the events of a splash ad.
package com.ifmvo.togetherad.core.listener;

public interface SplashListener extends BaseListener {
    default void onAdLoaded(String providerType) {}

    default void onAdClicked(String providerType) {}

    default void onAdExposure(String providerType) {}

    default void onAdDismissed(String providerType) {}

    default void onAdFailed(String providerType, String failedMsg) {}
}
