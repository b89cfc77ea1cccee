/*
 * A stateless singleton Kotlin lambda of arity 1 that takes an ItemDefinition receiver, checks
 * that it is non-null and returns Unit without calling anything on it.
 */
package app.weights.ui;

import app.listener.ItemDefinition;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

// Item configuration that leaves the defaults unchanged.
public final class EmptyWeightAction extends Lambda implements Function1 {
    public static final EmptyWeightAction INSTANCE;

    @Override
    public final Object invoke(final Object p0) {
        // Throws when the receiver is null; otherwise the receiver is ignored.
        Intrinsics.checkNotNullParameter((ItemDefinition)p0, "$this$null");
        return Unit.INSTANCE;
    }

    public EmptyWeightAction(final int arity) {
        super(arity);
    }

    static {
        INSTANCE = new EmptyWeightAction(1);
    }
}
