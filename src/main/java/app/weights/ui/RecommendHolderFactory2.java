/*
 * Factory that returns a new WeightViewHolder on every call, with its delete callback wired to a
 * RecommendDeleteWeightAction for the stored WeightListFragment.
 */
package app.weights.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class RecommendHolderFactory2 extends Lambda implements Function0 {
    public final WeightListFragment fragment;

    public RecommendHolderFactory2(WeightListFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        return new WeightViewHolder(new RecommendDeleteWeightAction(this.fragment));
    }
}
