package go.engine;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

// An opening book: for each position hash, the book moves with their winrates
public final class OpeningBook {
    public final int boardSize;
    public final Map<Long, List<Entry>> entries = new HashMap<>();

    public OpeningBook(int boardSize) {
        this.boardSize = boardSize;
    }

    public static final class Entry {
        // y * boardSize + x
        public final short move;
        // in hundredths of a percent
        public final float winrate;

        public Entry(short move, float winrate) {
            this.move = move;
            this.winrate = winrate;
        }
    }
}
