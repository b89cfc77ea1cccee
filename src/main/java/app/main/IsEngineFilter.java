/*
 * Predicate for sequence filtering that returns true only for items that are Engine instances.
 * This guarantees the cast in EngineCastMapper that follows it cannot fail.
 */
package app.main;

import cn.garlavik.aq.module.common.Engine;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class IsEngineFilter extends Lambda implements Function1 {

    public static final IsEngineFilter INSTANCE = new IsEngineFilter(1);

    public IsEngineFilter(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke(Object item) {
        // Null items throw here rather than being filtered out as non-Engine.
        Intrinsics.checkNotNullParameter(item, "it");

        return item instanceof Engine;
    }
}
