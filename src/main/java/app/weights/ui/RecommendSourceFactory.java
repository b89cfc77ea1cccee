/*
 * Makes a new WeightViewHolder on every call, each with its own RecommendDeleteHandler tied to the
 * same RecommendKataFragment, so deleting from any row reports to that fragment.
 */
package app.weights.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class RecommendSourceFactory extends Lambda implements Function0 {

    public final RecommendKataFragment fragment;

    public RecommendSourceFactory(RecommendKataFragment recommendKataFragment) {
        super(0);
        this.fragment = recommendKataFragment;
    }

    @Override
    public final Object invoke() {
        return new WeightViewHolder(new RecommendDeleteHandler(fragment));
    }
}
