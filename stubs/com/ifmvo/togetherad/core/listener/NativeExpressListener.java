// Stand-in for TogetherAd (com.github.ifmvo:TogetherAd, core), which the registry doesn't serve:
// the events of native express ads.
package com.ifmvo.togetherad.core.listener;

import java.util.List;

public interface NativeExpressListener extends BaseListener {
    default void onAdLoaded(String providerType, List<Object> adList) {}

    default void onAdClicked(String providerType, Object adObject) {}

    default void onAdShow(String providerType, Object adObject) {}

    default void onAdClose(String providerType, Object adObject) {}

    default void onAdRenderSuccess(String providerType, Object adObject) {}

    default void onAdRenderFail(String providerType, Object adObject) {}

    default void onAdFailed(String providerType, String failedMsg) {}
}
