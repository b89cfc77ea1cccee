/*
 * Bind callback for the empty row type: it takes the holder, a position and the data, checks the
 * holder and the data for null, and binds nothing.
 */
package app.analysis.ui;

import app.listener.EmptyViewHolder;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class NoOpBinder extends Lambda implements Function3 {
    public static final NoOpBinder INSTANCE = new NoOpBinder(3);

    public NoOpBinder(int i) {
        super(i);
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        EmptyViewHolder viewHolder = (EmptyViewHolder) obj;
        ((Number) obj2).intValue();
        Intrinsics.checkNotNullParameter(viewHolder, "$this$onBind");
        Intrinsics.checkNotNullParameter(obj3, "<anonymous parameter 1>");
        return Unit.INSTANCE;
    }
}
