/*
 * Fills a bound row with its data. Given the BoundViewHolder, the adapter position and the item,
 * it unboxes the position and hands position and item to the wrapped ItemHolder's bindData.
 */
package app.weights.ui;

import app.listener.BoundViewHolder;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class FallbackItemBinder extends Lambda implements Function3 {

    /**
     * One shared instance is enough because the binder keeps no state; the 3 passed to Lambda is
     * the function's arity.
     */
    public static final FallbackItemBinder INSTANCE = new FallbackItemBinder(3);

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        BoundViewHolder boundHolder = (BoundViewHolder) obj;
        // The position arrives boxed as a Number and is unboxed before the null checks, so a null
        // position fails here with NullPointerException.
        int intValue = ((Number) obj2).intValue();
        Intrinsics.checkNotNullParameter(boundHolder, "$this$onBind");
        Intrinsics.checkNotNullParameter(obj3, "data");
        boundHolder.itemHolder.bindData(intValue, obj3);
        return Unit.INSTANCE;
    }

    public FallbackItemBinder(int i) {
        super(i);
    }
}
