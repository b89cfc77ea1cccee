package go.engine;

import java.io.DataInputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Reads an opening book file (opening_book.ob). The layout is the plainest one for what
 * OpeningBook holds, big-endian as DataInputStream reads it: the board size (int), then until the
 * end one record per position: its hash key (long), the number of book moves (short) and each
 * move (short, y * boardSize + x) with its winrate in hundredths of a percent (float).
 */
public final class OpeningBookLoader {
    private OpeningBookLoader() {}

    /** The book, or null when the file can't be read or is cut short. */
    public static OpeningBook load(InputStream inputStream) {
        try (DataInputStream in = new DataInputStream(inputStream)) {
            OpeningBook book = new OpeningBook(in.readInt());
            while (true) {
                long key;
                try {
                    key = in.readLong();
                } catch (EOFException end) {
                    return book;
                }
                int count = in.readShort();
                List<OpeningBook.Entry> entries = new ArrayList<>(count);
                for (int i = 0; i < count; i++) {
                    entries.add(new OpeningBook.Entry(in.readShort(), in.readFloat()));
                }
                book.entries.put(key, entries);
            }
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }
}
