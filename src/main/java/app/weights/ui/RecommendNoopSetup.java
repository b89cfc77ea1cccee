/*
 * Extra configuration step for the recommended Kata item definition that adds nothing: it only
 * checks that the definition is non-null and returns Unit.
 */
package app.weights.ui;

import app.listener.ItemDefinition;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class RecommendNoopSetup extends Lambda implements Function1 {
    /**
     * Stateless, so one shared instance is used; 1 is the Lambda arity.
     */
    public static final RecommendNoopSetup INSTANCE = new RecommendNoopSetup(1);

    @Override
    public final Object invoke( Object obj) {
        // An argument of another type fails the cast with ClassCastException before the null
        // check.
        Intrinsics.checkNotNullParameter((ItemDefinition) obj, "$this$null");
        return Unit.INSTANCE;
    }

    public RecommendNoopSetup(int i) {
        super(i);
    }
}
