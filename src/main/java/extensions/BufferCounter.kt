package extensions

// Number of items buffered but not yet flushed, shared by producer and consumer
internal class BufferCounter {

    var currentSize: Int = 0
}
