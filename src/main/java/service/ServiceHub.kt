/*
 * Hands an event to its handler: the task is run with the handler seen as the event's type.
 */
package service

object ServiceHub {

    @JvmStatic
    fun <T> post(event: Class<T>, handler: Any, task: (T) -> Unit) {
        task(event.cast(handler))
    }
}
