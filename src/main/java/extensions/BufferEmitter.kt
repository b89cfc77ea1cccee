/*
 * Producer-side collector: each value goes into the item channel and raises the shared counter.
 */
package extensions

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.flow.FlowCollector

// Buffers each collected item and sends a batch once batchSize is reached
internal class BufferEmitter<T>(
    val batchChannel: Channel<T>,
    val bufferSize: BufferCounter,
    val batchSize: Int,
    val output: SendChannel<List<T>>,
    val flush: BufferDrainer<T>
) : FlowCollector<T> {

    override suspend fun emit(value: T) {

        batchChannel.send(value)

        bufferSize.currentSize++

        if (bufferSize.currentSize >= batchSize) {

            // A full count drains what is queued now, possibly fewer items if the consumer took
            // some first.
            val items = flush()

            output.send(items)
        }
    }
}
