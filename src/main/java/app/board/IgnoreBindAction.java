/*
 * Bind step for variation items that only null-checks its arguments and leaves the EmptyViewHolder
 * unchanged, shared as one stateless instance.
 */
package app.board;

import app.listener.EmptyViewHolder;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class IgnoreBindAction extends Lambda implements Function3 {

    public static final IgnoreBindAction instance = new IgnoreBindAction(3);

    @Override
    public final Object invoke(Object $receiver, Object p1, Object p2) {
        EmptyViewHolder $this$onBind = (EmptyViewHolder) $receiver;
        // The position is unboxed but not used, and a non-Number p1 still fails the cast.
        int i = ((Number) p1).intValue();
        Intrinsics.checkNotNullParameter($this$onBind, "$this$onBind");
        Intrinsics.checkNotNullParameter(p2, "<anonymous parameter 1>");
        return Unit.INSTANCE;
    }

    public IgnoreBindAction(int argc) {
        super(argc);
    }
}
