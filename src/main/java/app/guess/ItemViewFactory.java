/*
 * Turns an inflated item view into a BoundViewHolder. It asks the factory for a fresh ItemHolder,
 * lets it find its child views through bindView, and pairs the two.
 */
package app.guess;

import android.view.View;

import app.listener.BoundViewHolder;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.functions.Function1;

import app.ui4.ItemHolder;

public final class ItemViewFactory extends Lambda implements Function1 {
    public final Function0 holderFactory;

    public ItemViewFactory(FavoriteAdapterFactory favoriteAdapterFactory) {
        super(1);
        this.holderFactory = favoriteAdapterFactory;
    }

    @Override
    public final Object invoke(Object obj) {
        View view = (View) obj;
        Intrinsics.checkNotNullParameter(view, "it");
        // A new holder per view keeps each holder's view fields tied to its own cell.
        ItemHolder itemHolder = (ItemHolder) this.holderFactory.invoke();
        itemHolder.bindView(view);
        return new BoundViewHolder<>(itemHolder, view);
    }
}
