/*
 * Drains the item channel in a loop, lowering the counter it shares with the producer and
 * forwarding each drained list to output until the channel closes.
 */
package extensions

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.delay

// Waits for at least one item, sends everything buffered, then pauses for latencyMs
internal class BufferConsumerLambda<T>(
    val batchChannel: Channel<T>,
    val bufferSize: BufferCounter,
    val output: SendChannel<List<T>>,
    val latencyMs: Long
) {

    suspend operator fun invoke() {

        while (true) {

            if (batchChannel.isClosedForReceive) break

            // receiveCatching suspends until an item arrives; on a closed channel it gives null,
            // which ends the loop.
            val flushed = mutableListOf(batchChannel.receiveCatching().getOrNull() ?: break)

            while (!batchChannel.isEmpty) {

                val item = batchChannel.tryReceive().getOrNull() ?: break
                flushed.add(item)
            }

            bufferSize.currentSize -= flushed.size

            // The emitter increments only after its send, so the counter can lag and fall below
            // zero here.
            if (bufferSize.currentSize < 0) {
                bufferSize.currentSize = 0
            }

            output.send(flushed)

            delay(latencyMs)

            if (batchChannel.isClosedForReceive) break
        }
    }
}
