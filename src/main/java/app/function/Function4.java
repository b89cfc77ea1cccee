/*
 * Four-parameter function type whose invoke takes Objects and returns Unit rather than R.
 */
package app.function;

import kotlin.Function;
import kotlin.Unit;

public interface Function4<P1, P2, P3, P4, R> extends Function<R> {
    Unit invoke(Object obj, Object obj2, Object obj3, Object obj4);
}
