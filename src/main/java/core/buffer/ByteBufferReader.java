/*
 * Reads 16-bit values from a ByteBuffer at positions relative to a base offset and bounded by
 * length; building any reader also creates the shared GameStateBuilder if none exists.
 */
package core.buffer;

import app.util2.GameStateBuilder;

import java.nio.ByteBuffer;

/**
 * 字节缓冲区读取器。
 */
public class ByteBufferReader {

    public int length;
    public ByteBuffer buffer;
    /**
     * Base position that readShort adds to its relative argument.
     */
    public int offset;
    public int flags;

    /**
     * 读取相对 offset 处的 16 位值，超出 length 时返回 0。
     */
    public final int readShort(int offset) {
        return (offset < length) ? buffer.getShort(this.offset + offset) : 0;
    }

    public ByteBufferReader() {
        /* 确保 GameStateBuilder 的共享实例已创建 */
        if (GameStateBuilder.engineThread == null) {
            GameStateBuilder.engineThread = new GameStateBuilder();
        }
    }
}
