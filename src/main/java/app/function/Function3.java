/*
 * Kotlin-compatible function type taking three arguments and returning R.
 */
package app.function;

import kotlin.Function;

public interface Function3<P1, P2, P3, R> extends Function<R> {
    R invoke(P1 obj, P2 obj2, P3 obj3);
}
