/*
 * Shared, stateless listener block that configures nothing: it only checks that its
 * ListenerBuilder receiver is non-null and returns Unit.
 */
package app.hawkeye.report;

import app.listener.ListenerBuilder;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class NoopLambda extends Lambda implements Function1 {
    public static final NoopLambda INSTANCE = new NoopLambda(1);

    @Override
    public final Object invoke(Object p1) {
        ListenerBuilder listenerBuilder = (ListenerBuilder) p1;
        Intrinsics.checkNotNullParameter(listenerBuilder, "$this$null");
        return Unit.INSTANCE;
    }

    public NoopLambda(int arity) {
        super(arity);
    }
}
