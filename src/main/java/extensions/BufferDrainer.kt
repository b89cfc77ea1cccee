/*
 * Producer-side drain: tryReceive pulls items until the channel reports empty, then the shared
 * counter drops by the number taken, clamped at zero.
 */
package extensions

import kotlinx.coroutines.channels.Channel

// Takes every item currently buffered without suspending
internal class BufferDrainer<T>(
    val batchChannel: Channel<T>,
    val bufferSize: BufferCounter
) {

    operator fun invoke(): List<T> {

        val flushed = mutableListOf<T>()

        while (!batchChannel.isEmpty) {

            val item = batchChannel.tryReceive().getOrNull() ?: break
            flushed.add(item)
        }

        bufferSize.currentSize -= flushed.size

        if (bufferSize.currentSize < 0) {
            bufferSize.currentSize = 0
        }

        return flushed
    }
}
