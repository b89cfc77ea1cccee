package go;

/** A point of the board by column (x) and row (y), both from 0. */
public final class Coordinate {
    public final int x;
    public final int y;

    public Coordinate(int x, int y) {
        this.x = x;
        this.y = y;
    }
}
