// Stand-in for TogetherAd (com.github.ifmvo:TogetherAd, core), which the registry doesn't serve:
// the base of an ad provider (one per ad network). No provider is registered here, so no ad is
// ever requested through it.
package com.ifmvo.togetherad.core.provider;

public abstract class BaseAdProvider {
}
