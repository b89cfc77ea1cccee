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

public final class SaiWeightBinder extends Lambda implements Function3 {
    public static final SaiWeightBinder INSTANCE = new SaiWeightBinder(3);

    public SaiWeightBinder(int i) {
        super(i);
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        BoundViewHolder onBind = (BoundViewHolder) obj;
        // The position arrives boxed as a Number and is unboxed to int. Null data is rejected
        // before the holder sees it.
        int index = ((Number) obj2).intValue();
        Object data = obj3;
        Intrinsics.checkNotNullParameter(onBind, "$this$onBind");
        Intrinsics.checkNotNullParameter(data, "data");
        onBind.itemHolder.bindData(index, data);
        return Unit.INSTANCE;
    }
}
