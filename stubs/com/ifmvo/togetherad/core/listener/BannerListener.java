// Stand-in for TogetherAd (com.github.ifmvo:TogetherAd, core), which the registry doesn't serve:
// the events of a banner ad.
package com.ifmvo.togetherad.core.listener;

public interface BannerListener extends BaseListener {
    default void onAdLoaded(String providerType) {}

    default void onAdClicked(String providerType) {}

    default void onAdExpose(String providerType) {}

    default void onAdClose(String providerType) {}

    default void onAdFailed(String providerType, String failedMsg) {}
}
