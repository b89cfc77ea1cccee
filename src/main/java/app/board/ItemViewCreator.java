package app.board;

import android.view.View;

import app.listener.BoundViewHolder;
import app.ui4.ItemHolder;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Builds a view holder for an inflated item view: it asks the factory for a new holder, binds the
 * holder to the view, and wraps both in a BoundViewHolder.
 */
public final class ItemViewCreator extends Lambda implements Function1 {
    public final Function0 factory;

    public ItemViewCreator(ObjectFactory objectFactory) {
        super(1);
        this.factory = objectFactory;
    }

    @Override
    public final Object invoke(Object obj) {
        View it = (View) obj;

        Intrinsics.checkNotNullParameter(it, "it");
        // The factory's result is cast to ItemHolder, so a factory returning another type fails
        // here with ClassCastException.
        ItemHolder holder = (ItemHolder) this.factory.invoke();
        holder.bindView(it);
        return new BoundViewHolder<>(holder, it);
    }
}
