/*
 * Extra configuration step for an item definition that adds nothing: it only checks that the
 * definition is non-null and returns Unit.
 */
package app.weights.ui;

import app.listener.ItemDefinition;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class FallbackNoopSetup extends Lambda implements Function1 {
    /**
     * Stateless, so a single shared instance; 1 is the arity given to Lambda.
     */
    public static final FallbackNoopSetup INSTANCE = new FallbackNoopSetup(1);

    @Override
    public final Object invoke( Object obj) {
        // A non-ItemDefinition argument fails the cast with ClassCastException before the null
        // check.
        Intrinsics.checkNotNullParameter((ItemDefinition) obj, "$this$null");
        return Unit.INSTANCE;
    }

    public FallbackNoopSetup(int i) {
        super(i);
    }
}
