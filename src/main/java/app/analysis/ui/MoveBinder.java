/*
 * Binds a move row: casts the holder to BoundViewHolder and passes the row position, unboxed from
 * its Number, and the row's data to that holder's itemHolder.bindData.
 */
package app.analysis.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;
import app.listener.BoundViewHolder;

public final class MoveBinder extends Lambda implements Function3 {

    public static final MoveBinder INSTANCE = new MoveBinder(3);

    public MoveBinder(int i) {
        super(i);
    }

    @Override
    public final Object invoke(Object holder, Object position, Object data) {
        ((BoundViewHolder) holder).itemHolder.bindData(((Number) position).intValue(), data);
        return Unit.INSTANCE;
    }
}
