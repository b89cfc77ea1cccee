/*
 * Makes a new WeightViewHolder on every call, each with its own RecommendLeelaDeleteHandler tied
 * to the same RecommendLeelaFragment, so a delete from any row reports back to that fragment.
 */
package app.weights.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class RecommendLeelaSourceFactory extends Lambda implements Function0 {

    public final RecommendLeelaFragment fragment;

    public RecommendLeelaSourceFactory(RecommendLeelaFragment recommendLeelaFragment) {
        super(0);
        this.fragment = recommendLeelaFragment;
    }

    @Override
    public final Object invoke() {
        return new WeightViewHolder(new RecommendLeelaDeleteHandler(fragment));
    }
}
