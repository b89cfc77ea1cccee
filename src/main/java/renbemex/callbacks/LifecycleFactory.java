/*
 * Creates a new ChessItemViewHolder on each call and gives it the activity's Lifecycle, which is
 * checked for null first, so every holder is tied to that activity.
 */
package renbemex.callbacks;

import app.ui4.ChessItemViewHolder;
import cn.garlavik.aq.module.renbemex.RenbeMexActivity;

public final class LifecycleFactory extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final RenbeMexActivity activity;


    public LifecycleFactory(RenbeMexActivity activity) {
        super(0);
        this.activity = activity;
    }


    @Override
    public final Object invoke() {
        androidx.lifecycle.Lifecycle lifecycle = this.activity.getLifecycle();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(lifecycle, "<get-lifecycle>(...)");
        return new ChessItemViewHolder(lifecycle);
    }
}
