package go.engine;

// Zobrist hashing of one board symmetry: random longs per point and plane (1 black, 2 white),
// read from the "ZH" raw resource, and the running hash of the position
public final class BoardState {
    public final int boardSize;
    public final long passHash;
    public final long[][][] hashes;
    public ZobristHashTable hashTable = new ZobristHashTable();

    // No table read: size 0, so no point can be hashed
    public BoardState() {
        this(0, 0L, new long[3][0][0]);
        clear();
    }

    public BoardState(int boardSize, long passHash, long[][][] hashes) {
        this.boardSize = boardSize;
        this.passHash = passHash;
        this.hashes = hashes;
    }

    // A stone of color turn placed on or removed from (x, y): the same call undoes itself
    public void update(int x, int y, int turn) {
        Long key = hashTable.key;
        if (key != null) {
            hashTable.key = key ^ hashes[turn][x][y];
        }
    }

    // The position left what the table can hash
    public void clear() {
        hashTable.key = null;
    }

    // A pass: the other side is to move
    public void toggleSideToMove() {
        Long key = hashTable.key;
        if (key != null) {
            hashTable.key = key ^ passHash;
        }
    }
}
