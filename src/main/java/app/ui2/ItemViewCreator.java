/*
 * Builds a bound view holder for a row view. It asks the factory for a new ItemHolder, lets that
 * holder bind to the view, then wraps both in a BoundViewHolder. bindView runs before wrapping, so
 * the holder is attached to its view before any data is bound.
 */
package app.ui2;

import android.view.View;

import app.listener.BoundViewHolder;
import app.ui4.ItemHolder;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ItemViewCreator extends Lambda<BoundViewHolder<?>> implements Function1<View, BoundViewHolder<?>> {
    public final Function0<ItemHolder> factory;

    public ItemViewCreator(BoardStateFactory function0) {
        super(1);
        this.factory = function0;
    }

    @Override
    public BoundViewHolder<?> invoke(View view) {
        Intrinsics.checkNotNullParameter(view, "it");
        ItemHolder invoke = this.factory.invoke();
        invoke.bindView(view);
        return new BoundViewHolder<>(invoke, view);
    }
}
