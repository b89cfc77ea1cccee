/*
 * Lazily yields a seed value, then successive values from a fixed successor function, stopping at
 * the first null. Each iterator() call starts a fresh walk from the seed.
 */
package app.sequence

import app.generators.NextFunction
import app.generators.SeedFunction

@Suppress("UNCHECKED_CAST")
class GeneratorSequence<T : Any>(seedFunction: SeedFunction) : Sequence<T> {
    @JvmField
    val getInitialValue: () -> T? = seedFunction as () -> T?

    // The successor function is fixed: each element is derived from the previous one
    @JvmField
    val getNextValue: (T) -> T? = NextFunction.INSTANCE as (T) -> T?

    override fun iterator(): Iterator<T> = GeneratorIterator()

    private inner class GeneratorIterator : Iterator<T> {
        var nextValue: T? = null

        // -2: not started, -1: value handed out, 0: exhausted, 1: value ready
        var state = -2

        // Called only while state is negative: at -2 it asks the seed, at -1 it applies the
        // successor to the last returned value.
        fun calcNext() {
            nextValue = if (state == -2) getInitialValue() else getNextValue(nextValue!!)
            state = if (nextValue == null) 0 else 1
        }

        override fun hasNext(): Boolean {
            // Repeated hasNext calls don't advance, because states 0 and 1 skip calcNext.
            if (state < 0) {
                calcNext()
            }
            return state == 1
        }

        override fun next(): T {
            if (state < 0) {
                calcNext()
            }
            if (state == 0) {
                throw NoSuchElementException()
            }
            val result = nextValue as T
            // Setting -1 makes the following hasNext or next compute a successor.
            state = -1
            return result
        }
    }
}
