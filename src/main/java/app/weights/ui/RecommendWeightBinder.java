/*
 * Shared bind callback that passes a row's position and data on to the ItemHolder inside the
 * BoundViewHolder.
 */
package app.weights.ui;

import app.listener.BoundViewHolder;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class RecommendWeightBinder extends Lambda implements Function3 {
    public static final RecommendWeightBinder INSTANCE = new RecommendWeightBinder(3);

    public RecommendWeightBinder(int i) {
        super(i);
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        BoundViewHolder itemHolder = (BoundViewHolder) obj;
        // The position arrives boxed as a Number and is unboxed to int. The data must be non-null,
        // and casting it to its real type is left to the holder's bindData.
        int index = ((Number) obj2).intValue();
        Object data = obj3;
        Intrinsics.checkNotNullParameter(itemHolder, "$this$onBind");
        Intrinsics.checkNotNullParameter(data, "data");
        itemHolder.itemHolder.bindData(index, data);
        return Unit.INSTANCE;
    }
}
