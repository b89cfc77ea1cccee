/*
 * Passes values to the delegate only once the LiveData version exceeds the one recorded at
 * construction, which skips a value already held when observing began.
 */
package extensions

import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

// Observer wrapper used by observeFresh
class FreshObserver<T>(
    private val delegate: Observer<in T>,
    private val liveData: LiveData<*>,
    private val initialVersion: Int
) : Observer<T> {

    override fun onChanged(value: T) {
        if (versionOf(liveData) > initialVersion) {
            delegate.onChanged(value)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this.javaClass != other.javaClass) return false

        other as FreshObserver<*>

        // Only the delegate counts, so wrappers around the same observer are equal.
        return delegate == other.delegate
    }

    override fun hashCode(): Int {
        return delegate.hashCode()
    }

    private fun versionOf(liveData: LiveData<*>): Int {
        // Reads LiveData's private version by reflection on every change.
        val method = LiveData::class.java.getDeclaredMethod("getVersion")
        method.isAccessible = true
        return method.invoke(liveData) as Int
    }
}
