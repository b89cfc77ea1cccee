/*
 * Turns an inflated row view into a bound holder: each call asks the factory for a fresh
 * ItemHolder, lets it look up its child views in the given view, and wraps the two in a
 * BoundViewHolder.
 */
package app.hawkeye.report;

import android.view.View;

import app.listener.BoundViewHolder;
import app.ui4.ItemHolder;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class HolderCreator extends Lambda implements Function1 {
    /**
     * Typed as Function0 but only set from a TaskHolderFactory, so each call yields a new
     * TaskViewHolder.
     */
    public final Function0 holderFactory;

    public HolderCreator(TaskHolderFactory holderFactory) {
        super(1);
        this.holderFactory = holderFactory;
    }

    @Override
    public final Object invoke(Object p1) {
        View view = (View) p1;
        Intrinsics.checkNotNullParameter(view, "it");
        ItemHolder itemHolder = (ItemHolder) holderFactory.invoke();
        itemHolder.bindView(view);
        return new BoundViewHolder<>(itemHolder, view);
    }
}
