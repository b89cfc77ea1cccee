package app.ext

import extensions.bufferSuspend
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow

/**
 * Gathers the items into lists: a list goes out once [size] items are buffered, and otherwise
 * whatever is buffered goes out at most every [latencyMs] ms.
 */
fun <T> Flow<T>.bufferTimeout(size: Int, latencyMs: Long): Flow<List<T>> = channelFlow {
    bufferSuspend(this@bufferTimeout, Channel(Channel.UNLIMITED), size, latencyMs)
}
