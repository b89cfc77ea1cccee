/*
 * Creates a view holder for each inflated item view: it asks the factory for a fresh ItemHolder,
 * lets it bind to the view, and wraps both in a BoundViewHolder, so every view gets its own
 * holder.
 */
package app.weights.ui;

import android.view.View;

import app.listener.BoundViewHolder;
import app.ui4.ItemHolder;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class WeightViewHolderFactory extends Lambda implements Function1 {
    public final Function0 factory;

    public WeightViewHolderFactory(final WeightAdapterFactory factory) {
        super(1);
        this.factory = factory;
    }

    @Override
    public final Object invoke(final Object p0) {
        final View view = (View)p0;
        Intrinsics.checkNotNullParameter(view, "it");
        // The factory's result is cast to ItemHolder, so a factory returning anything else throws
        // ClassCastException here.
        final ItemHolder itemHolder = (ItemHolder)this.factory.invoke();
        itemHolder.bindView(view);
        return new BoundViewHolder(itemHolder, view);
    }
}
