package extensions

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.flow.Flow

// Collects the flow into the buffer channel, flushing whenever a batch is full
internal class BufferProducerLambda<T>(
    val flow: Flow<T>,
    val bufferSize: BufferCounter,
    val batchSize: Int,
    val output: SendChannel<List<T>>,
    val batchChannel: Channel<T>
) {

    suspend operator fun invoke(scope: CoroutineScope) {

        val flush = BufferDrainer(batchChannel, bufferSize)

        flow.collect(
            BufferEmitter(
                batchChannel,
                bufferSize,
                batchSize,
                output,
                flush
            )
        )

        // Flush remaining items after flow completes
        if (bufferSize.currentSize > 0) {
            output.send(flush())
        }
        // Closing the channel lets the latency-driven consumer finish, and with it the batched flow
        batchChannel.close()
    }
}
