/*
 * Wraps an inflated ListItemState row view. Each call takes a new holder from the factory, binds
 * it to the view, and returns both in a BoundViewHolder.
 */
package renbemex.callbacks;

import android.view.View;

import app.listener.BoundViewHolder;
import app.ui4.ItemHolder;

public final class LifecycleItemViewCreator extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final kotlin.jvm.functions.Function0 factory;


    public LifecycleItemViewCreator(LifecycleFactory lifecycleFactory) {
        super(1);
        this.factory = lifecycleFactory;
    }


    @Override
    public final Object invoke(Object obj) {
        View view = (View) obj;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "it");
        kotlin.jvm.functions.Function0 function0 = this.factory;
        // Each view gets its own holder from the factory; a result that is not an ItemHolder
        // throws ClassCastException here.
        ItemHolder itemHolder = (ItemHolder) function0.invoke();
        itemHolder.bindView(view);
        return new BoundViewHolder(itemHolder, view);
    }
}
