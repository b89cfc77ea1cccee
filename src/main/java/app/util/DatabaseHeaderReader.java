/*
 * Reads a big-endian int from the four bytes at offset 60 of a file, trying a shared lock on that
 * range first and closing the channel whether the read succeeds or throws.
 */
package app.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;

public final class DatabaseHeaderReader {
   public static int readDatabaseVersion(File databaseFile) throws IOException {
      FileChannel channel = null;
      int version;
      try {
         ByteBuffer buffer = ByteBuffer.allocate(4);
         channel = (new FileInputStream(databaseFile)).getChannel();
         channel.tryLock(60L, 4L, true);
         channel.position(60L);
         // A file shorter than 64 bytes yields fewer than 4 bytes or -1, so it is rejected here.
         if (channel.read(buffer) != 4) {
            throw new IOException("Bad database header, unable to read 4 bytes at offset 60");
         }

         ((Buffer)buffer).rewind();
         // Rewind moves the position back from 4 to 0 so getInt reads the bytes just filled.
         version = buffer.getInt();
      } catch (Throwable e) {
         if (channel != null) {
            channel.close();
         }

         throw e;
      }

      channel.close();
      return version;
   }
}
