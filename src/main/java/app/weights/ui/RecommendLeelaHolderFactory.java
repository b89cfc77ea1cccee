/*
 * Turns one inflated row view of the recommended Leela list into a view holder: a fresh ItemHolder
 * from the stored source is bound to the view, and both are returned as a BoundViewHolder.
 */
package app.weights.ui;

import android.view.View;

import app.listener.BoundViewHolder;
import app.ui4.ItemHolder;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class RecommendLeelaHolderFactory extends Lambda implements Function1 {

    public final Function0 itemSource;

    /**
     * Only a RecommendLeelaSourceFactory is accepted, but it is stored as Function0, so its result
     * is cast to ItemHolder on use.
     */
    public RecommendLeelaHolderFactory(RecommendLeelaSourceFactory sourceFactory) {
        super(1);
        this.itemSource = sourceFactory;
    }

    @Override
    public final Object invoke(Object obj) {
        View view = (View) obj;
        Intrinsics.checkNotNullParameter(view, "it");
        // A new holder per call means each row gets its own ItemHolder and delete handler.
        ItemHolder itemHolder = (ItemHolder) this.itemSource.invoke();
        itemHolder.bindView(view);
        return new BoundViewHolder<>(itemHolder, view);
    }
}
