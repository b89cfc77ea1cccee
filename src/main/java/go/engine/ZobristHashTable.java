package go.engine;

// The running position hash of one board symmetry: starts at 0 for the empty board, and null
// once the position can no longer be hashed (then no book lookup is made)
public final class ZobristHashTable {
    public Long key = 0L;
}
