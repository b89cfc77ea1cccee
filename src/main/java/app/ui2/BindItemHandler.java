/*
 * Adapts a list-row bind callback. Given a row holder, a position and the row's data, it unboxes
 * the position, null-checks the holder and the data, and passes both to the holder's
 * itemHolder.bindData. The shared INSTANCE keeps no state.
 */
package app.ui2;

import app.listener.BoundViewHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class BindItemHandler extends Lambda<Unit> implements Function3<BoundViewHolder, Number, Object, Unit> {
    public static final BindItemHandler INSTANCE = new BindItemHandler(3);

    public BindItemHandler(int arity) {
        super(arity);
    }

    @Override
    public Unit invoke(BoundViewHolder itemViewHolder, Number number, Object data) {
        int intValue = number.intValue();
        Intrinsics.checkNotNullParameter(itemViewHolder, "$this$onBind");
        Intrinsics.checkNotNullParameter(data, "data");
        itemViewHolder.itemHolder.bindData(intValue, data);
        return Unit.INSTANCE;
    }
}
