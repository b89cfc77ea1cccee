package extensions

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred

// Waits for the deferred work to finish, discarding its result
internal class DoAsyncSuspendLambda(
    val deferred: Deferred<Any?>
) {

    suspend operator fun invoke(scope: CoroutineScope) {
        deferred.await()
    }
}
