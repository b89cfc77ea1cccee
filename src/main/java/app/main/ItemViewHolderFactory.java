/*
 * Creates a view holder for an item View: it asks the wrapped factory for a new ItemHolder, binds
 * that holder to the view, then wraps both in a BoundViewHolder.
 */
package app.main;

import android.view.View;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.ui4.ItemHolder;

import app.listener.BoundViewHolder;

public final class ItemViewHolderFactory extends Lambda implements Function1 {
    public final Function0 itemFactory;

    public ItemViewHolderFactory(EngineListFactory engineListFactory) {
        super(1);
        this.itemFactory = engineListFactory;
    }

    @Override // app.function.Function1
    public final Object invoke(Object obj) {
        View view = (View) obj;
        Intrinsics.checkNotNullParameter(view, "it");
        // The factory result is cast, so the factory must return an ItemHolder or a
        // ClassCastException is thrown.
        ItemHolder itemHolder = (ItemHolder) this.itemFactory.invoke();
        itemHolder.bindView(view);
        return new BoundViewHolder<>(itemHolder, view);
    }
}
