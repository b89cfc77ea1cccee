/*
 * Bind step for LeelaAnalyseMove list items: one shared, stateless instance that forwards the
 * position and data to the holder's itemHolder.
 */
package app.board;

import app.listener.BoundViewHolder;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class BindItemAction extends Lambda implements Function3 {

    public static final BindItemAction instance = new BindItemAction(3);

    @Override
    public final Object invoke(Object $receiver, Object p1, Object p2) {
        BoundViewHolder $this$onBind = (BoundViewHolder) $receiver;
        // p1 arrives boxed as any Number and is narrowed to the list position, and p2 must be
        // non-null or checkNotNullParameter throws.
        int i = ((Number) p1).intValue();
        Intrinsics.checkNotNullParameter($this$onBind, "$this$onBind");
        Intrinsics.checkNotNullParameter(p2, "data");
        $this$onBind.itemHolder.bindData(i, p2);
        return Unit.INSTANCE;
    }

    public BindItemAction(int argc) {
        super(argc);
    }
}
