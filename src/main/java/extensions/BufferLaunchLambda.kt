/*
 * Makes one counter and gives it to a producer coroutine and a consumer coroutine launched in the
 * given scope, so both drain the same item channel into the same output.
 */
package extensions

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

// Starts the size-driven producer and the latency-driven consumer side by side
internal class BufferLaunchLambda<T>(
    val flow: Flow<T>,
    val output: SendChannel<List<T>>,
    val batchChannel: Channel<T>,
    val batchSize: Int,
    val latencyMs: Long
) {

    /**
     * Returns right after launching both coroutines; they run as children of scope, so a
     * coroutineScope caller waits for both to finish.
     */
    suspend operator fun invoke(scope: CoroutineScope) {

        val bufferSize = BufferCounter()

        // Launch producer coroutine
        scope.launch {
            BufferProducerLambda(
                flow,
                bufferSize,
                batchSize,
                output,
                batchChannel
            ).invoke(this)
        }

        // Launch latency-driven flush coroutine
        scope.launch {
            BufferConsumerLambda(
                batchChannel,
                bufferSize,
                output,
                latencyMs
            ).invoke()
        }
    }
}
