package app.main;

import android.view.View;

import app.function.Function0;
import app.function.Function1;

import runtime.Intrinsics;
import runtime.LambdaBase;

import app.ui4.ItemHolder;

import recycler.BoundViewHolder;

public final class ItemViewHolderFactory extends LambdaBase implements Function1 {
    public final Function0 itemFactory;

    public ItemViewHolderFactory(EngineListFactory engineListFactory) {
        super(1);
        this.itemFactory = engineListFactory;
    }

    @Override // app.function.Function1
    public final Object invoke(Object obj) {
        View view = (View) obj;
        Intrinsics.checkNotNullParameter(view, "it");
        ItemHolder itemHolder = (ItemHolder) this.itemFactory.invoke();
        itemHolder.bindView(view);
        return new BoundViewHolder<>(itemHolder, view);
    }
}
