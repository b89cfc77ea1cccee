/*
 * A shared one-argument Kotlin lambda that reports, as a boxed Boolean, whether its non-null
 * argument is a String.
 */
package renbemex.callbacks;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class IsStringPredicate extends Lambda implements Function1 {
    public static final IsStringPredicate INSTANCE = new IsStringPredicate(1);

    @Override
    public final Object invoke(Object it) {
        // A null argument throws here instead of yielding false.
        Intrinsics.checkNotNullParameter(it, "it");
        return it instanceof String;
    }

    public IsStringPredicate(int arity) {
        super(arity);
    }
}
