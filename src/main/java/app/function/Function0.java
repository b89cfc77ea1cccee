/*
 * Kotlin-compatible function type with no arguments whose invoke returns R.
 */
package app.function;

import kotlin.Function;

public interface Function0<R> extends Function<R> {
    R invoke();
}
