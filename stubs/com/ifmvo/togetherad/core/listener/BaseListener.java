// Stand-in for TogetherAd (com.github.ifmvo:TogetherAd, core), which the registry doesn't serve:
// events every ad listener has.
package com.ifmvo.togetherad.core.listener;

public interface BaseListener {
    default void onAdStartRequest(String providerType) {}

    default void onAdFailedAll(String failedMsg) {}
}
