/*
 * Adapts the list's bind callback: given a bound holder, an item position and the item data, it
 * hands the position and data to the holder's definition. The single shared instance keeps no
 * state, so the task list setup reuses it for every row.
 */
package app.hawkeye.report;

import app.listener.BoundViewHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class OnBindItemLambda extends Lambda implements Function3 {
    /**
     * Arity 3 matches the three arguments that invoke unpacks.
     */
    public static final OnBindItemLambda instance = new OnBindItemLambda(3);

    public OnBindItemLambda(int i) {
        super(i);
    }

    @Override
    public Object invoke(Object obj, Object obj2, Object obj3) {
        BoundViewHolder boundViewHolder = (BoundViewHolder) obj;
        int intValue = ((Number) obj2).intValue();
        Intrinsics.checkNotNullParameter(boundViewHolder, "$this$onBind");
        Intrinsics.checkNotNullParameter(obj3, "data");
        boundViewHolder.itemHolder.bindData(intValue, obj3);
        return Unit.INSTANCE;
    }
}
