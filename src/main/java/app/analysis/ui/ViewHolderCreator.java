/*
 * Turns an inflated row view into a BoundViewHolder. It asks the factory for a new holder, casts
 * it to ItemHolder, lets it bind to the view, and wraps the holder and the view together for
 * DataBinder.
 */
package app.analysis.ui;

import android.view.View;

import app.listener.BoundViewHolder;
import app.ui4.ItemHolder;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ViewHolderCreator extends Lambda implements Function1 {
    public final Function0 factory;

    public ViewHolderCreator(StatsFactory factory) {
        super(1);
        this.factory = factory;
    }

    @Override
    public final Object invoke(Object obj) {
        View view = (View) obj;
        Intrinsics.checkNotNullParameter(view, "it");
        ItemHolder holder = (ItemHolder) factory.invoke();
        holder.bindView(view);
        return new BoundViewHolder<>(holder, view);
    }
}
