/*
 * Factory that returns a new WeightViewHolder on every call, with its delete callback wired to a
 * SaiDeleteWeightAction for the stored RecommendWeightsFragment.
 */
package app.weights.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SaiHolderFactory extends Lambda implements Function0 {
    public final RecommendWeightsFragment fragment;

    public SaiHolderFactory(RecommendWeightsFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        return new WeightViewHolder(new SaiDeleteWeightAction(this.fragment));
    }
}
