package renbemex.callbacks;

import android.view.View;

import app.listener.ListViewHolder;
import app.ui4.ItemHolder;

public final class SourceItemViewCreator extends L6.k_2 implements K6.l_2 {
    public final K6.a_2 factory;


    public SourceItemViewCreator(SourceFactory sourceFactory) {
        super(1);
        this.factory = sourceFactory;
    }


    @Override
    public final Object invoke(Object obj) {
        View view = (View) obj;
        L6.j_2.f(view, "it");
        K6.a_2 function0 = this.factory;
        ItemHolder itemHolder = (ItemHolder) function0.invoke();
        itemHolder.bindView(view);
        return new ListViewHolder(itemHolder, view);
    }
}
