/*
 * Binds a search-history row by passing its position and data to the row's item holder. The
 * receiver and the data must be non-null, or the Kotlin check throws before binding.
 */
package renbemex.callbacks;

import app.listener.BoundViewHolder;

public final class HistoryItemBindAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function3 {
    public static final HistoryItemBindAction INSTANCE = new HistoryItemBindAction(3);


    public HistoryItemBindAction(int i) {
        super(i);
    }


    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        BoundViewHolder listViewHolder = (BoundViewHolder) obj;
        // The position arrives boxed as a Number and is unboxed to an int.
        int intValue = ((Number) obj2).intValue();
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(listViewHolder, "$this$onBind");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(obj3, "data");
        listViewHolder.itemHolder.bindData(intValue, obj3);
        return kotlin.Unit.INSTANCE;
    }
}
