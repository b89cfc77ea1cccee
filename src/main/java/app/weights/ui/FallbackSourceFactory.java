/*
 * Makes a new WeightViewHolder on every call, each with its own FallbackDeleteHandler tied to the
 * same SaiWeightsFragment, so a delete from any row reports back to that one fragment.
 */
package app.weights.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FallbackSourceFactory extends Lambda implements Function0 {

    public final SaiWeightsFragment fragment;

    public FallbackSourceFactory(SaiWeightsFragment SaiWeightsFragment) {
        super(0);
        this.fragment = SaiWeightsFragment;
    }

    @Override
    public final Object invoke() {
        return new WeightViewHolder(new FallbackDeleteHandler(fragment));
    }
}
