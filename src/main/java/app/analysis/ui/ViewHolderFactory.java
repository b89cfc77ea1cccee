/*
 * Creates a move-row holder from a View: it calls the stored creator for a new ItemHolder, lets
 * that holder bind the view, and wraps both in the BoundViewHolder type that MoveBinder later
 * casts to.
 */
package app.analysis.ui;

import android.view.View;

import app.ui4.ItemHolder;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import app.listener.BoundViewHolder;

public final class ViewHolderFactory extends Lambda implements Function1 {

    public final Function0 $viewHolderCreator;

    public ViewHolderFactory(ChartFactory chartFactory) {
        super(1);
        this.$viewHolderCreator = chartFactory;
    }

    @Override
    public final Object invoke(Object it) {
        View view = (View) it;
        // The creator's result is cast to ItemHolder, so it must return one or a
        // ClassCastException is thrown.
        ItemHolder holder = (ItemHolder) $viewHolderCreator.invoke();
        holder.bindView(view);
        return new BoundViewHolder<>(holder, view);
    }
}
