package extensions

import kotlinx.coroutines.CoroutineScope

// Runs the block with the given scope as receiver and returns its result
internal class DoAsyncDeferredLambda<T>(
    val block: suspend CoroutineScope.() -> T
) {

    suspend operator fun invoke(scope: CoroutineScope): T {
        return block(scope)
    }
}
