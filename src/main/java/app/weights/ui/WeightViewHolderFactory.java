package app.weights.ui;

import android.view.View;

import app.listener.ItemViewHolder;
import app.ui4.ItemHolder;

public final class WeightViewHolderFactory extends L6.k_2 implements K6.l_2 {
    public final K6.a_2 factory;

    public WeightViewHolderFactory(final WeightAdapterFactory factory) {
        super(1);
        this.factory = factory;
    }

    @Override
    public final Object invoke(final Object p0) {
        final View view = (View)p0;
        L6.j_2.f(view, "it");
        final ItemHolder itemHolder = (ItemHolder)this.factory.invoke();
        itemHolder.bindView(view);
        return new ItemViewHolder(itemHolder, view);
    }
}
