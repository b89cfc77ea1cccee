/*
 * Stateless bind step shared through INSTANCE: for a bound view holder, a position and an item, it
 * forwards position and item to the holder's ItemHolder.bindData.
 */
package app.guess;

import app.listener.BoundViewHolder;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function3;

import kotlin.Unit;

public final class DefaultBindHandler extends Lambda implements Function3 {
    /**
     * Arity 3: holder, position, data.
     */
    public static final DefaultBindHandler INSTANCE = new DefaultBindHandler(3);

    public DefaultBindHandler(int i) {
        super(i);
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        BoundViewHolder itemViewHolder = (BoundViewHolder) obj;
        // The position arrives boxed as a Number and is unboxed here, so a null position throws.
        int intValue = ((Number) obj2).intValue();
        Intrinsics.checkNotNullParameter(itemViewHolder, "$this$onBind");
        Intrinsics.checkNotNullParameter(obj3, "data");
        itemViewHolder.itemHolder.bindData(intValue, obj3);
        return Unit.INSTANCE;
    }
}
