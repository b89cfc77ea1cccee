/*
 * Supplies item holders for the local weight list: each call builds a new WeightViewHolder whose
 * delete action is tied to the owning LocalWeightListFragment, so deletions are reported back to
 * that fragment.
 */
package app.weights.ui;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class WeightAdapterFactory extends Lambda implements Function0 {
    public final LocalWeightListFragment owner;

    public WeightAdapterFactory(final LocalWeightListFragment owner) {
        super(0);
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        return new WeightViewHolder(new WeightDeleteAction(this.owner));
    }
}
