/*
 * Adds nothing to ByteBufferReader, so its implicit constructor still creates the shared
 * GameStateBuilder.
 */
package core.buffer;

public final class DefaultBufferReader extends ByteBufferReader {
}
