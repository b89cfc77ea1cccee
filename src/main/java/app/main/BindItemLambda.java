/*
 * Binds one list item: it takes a BoundViewHolder receiver, an index and the data, and passes the
 * index and data to the holder's itemHolder.bindData.
 */
package app.main;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import app.listener.BoundViewHolder;

public final class BindItemLambda extends Lambda implements Function3 {

    /**
     * Shared instance of arity 3 with no state. Reuse it rather than building new ones.
     */
    public static final BindItemLambda INSTANCE = new BindItemLambda(3);

    @Override
    public final Object invoke(Object receiver, Object position, Object data) {
        BoundViewHolder binder = (BoundViewHolder) receiver;
        // position must be a Number, and any other type throws ClassCastException here. A null
        // data value throws at the check below, before bindData runs.
        int index = ((Number) position).intValue();
        Intrinsics.checkNotNullParameter(binder, "$this$onBind");
        Intrinsics.checkNotNullParameter(data, "data");

        binder.itemHolder.bindData(index, data);
        return Unit.INSTANCE;
    }

    public BindItemLambda(int arity) {
        super(arity);
    }
}
