/*
 * Shared singleton setup block for an item definition. It only rejects a null definition and
 * applies no configuration. Its constructor argument is the arity handed to Kotlin's Lambda base.
 */
package app.weights.ui;

import app.listener.ItemDefinition;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class RecommendSetupBlock extends Lambda implements Function1 {
    public static final RecommendSetupBlock INSTANCE = new RecommendSetupBlock(1);

    public RecommendSetupBlock(int i) {
        super(i);
    }

    @Override
    public final Object invoke(Object obj) {
        Intrinsics.checkNotNullParameter((ItemDefinition) obj, "$this$null");
        return Unit.INSTANCE;
    }
}
