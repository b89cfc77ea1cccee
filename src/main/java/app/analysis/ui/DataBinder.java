/*
 * Row binder for the list. Given a BoundViewHolder, a position and the row data, it rejects a null
 * holder or null data, then forwards the position and data to the wrapped itemHolder's bindData.
 */
package app.analysis.ui;

import app.listener.BoundViewHolder;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DataBinder extends Lambda implements Function3 {
    public static final DataBinder INSTANCE = new DataBinder(3);

    public DataBinder(int i) {
        super(i);
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        BoundViewHolder viewHolder = (BoundViewHolder) obj;
        int intValue = ((Number) obj2).intValue();
        Intrinsics.checkNotNullParameter(viewHolder, "$this$onBind");
        Intrinsics.checkNotNullParameter(obj3, "data");
        viewHolder.itemHolder.bindData(intValue, obj3);
        return Unit.INSTANCE;
    }
}
