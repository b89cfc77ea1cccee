/*
 * A shared one-argument Kotlin lambda that returns its argument cast to String.
 */
package renbemex.callbacks;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class StringCast extends Lambda implements Function1 {
    public static final StringCast INSTANCE = new StringCast(1);

    @Override
    public final Object invoke(Object o) {
        // A null argument throws here, and a value that is not a String throws ClassCastException
        // on the cast.
        Intrinsics.checkNotNullParameter(o, "it");
        return (String) o;
    }

    public StringCast(int arity) {
        super(arity);
    }
}
