/*
 * A shared stateless binder that takes a bound holder, a position and an item, and forwards the
 * position and item to the holder's ItemHolder.bindData.
 */
package app.weights.ui;

import app.listener.BoundViewHolder;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function3;
import kotlin.Unit;

public final class WeightBinder extends Lambda implements Function3 {
    public static final WeightBinder INSTANCE;

    @Override
    public final Object invoke(final Object p0, final Object p1, final Object data) {
        final BoundViewHolder itemViewHolder = (BoundViewHolder)p0;
        // The position arrives boxed as a Number and is unboxed here; the null checks that follow
        // cover only the holder and the item.
        final int n = ((Number)p1).intValue();
        Intrinsics.checkNotNullParameter(itemViewHolder, "$this$onBind");
        Intrinsics.checkNotNullParameter(data, "data");
        itemViewHolder.itemHolder.bindData(n, data);
        return Unit.INSTANCE;
    }

    public WeightBinder(final int arity) {
        super(arity);
    }

    static {
        INSTANCE = new WeightBinder(3);
    }
}
