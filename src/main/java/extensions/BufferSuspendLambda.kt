package extensions

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow

// Runs the batching coroutines in a child scope of the producer
internal suspend fun <T> ProducerScope<List<T>>.bufferSuspend(
    flow: Flow<T>,
    batchChannel: Channel<T>,
    batchSize: Int,
    latencyMs: Long
): Unit = coroutineScope {
    BufferLaunchLambda(
        flow,
        this@bufferSuspend,
        batchChannel,
        batchSize,
        latencyMs
    ).invoke(this)
}
