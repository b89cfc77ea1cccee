/*
 * Neighbour visitor that keeps only chains of colour b, so Board can find the friendly or the
 * opposing groups around a point.
 */
package go.engine;

import java.util.LinkedHashSet;

public final class SameColorNeighborChains implements Board.NeighborVisitor<Chain> {

    public final Board board;

    public SameColorNeighborChains(Board board) {
        this.board = board;
    }

    @Override
    public final void visit(LinkedHashSet linkedHashSet, BoardPoint boardPoint, Byte b) {
        Board board = this.board;
        // The == compares Byte references; Board passes Byte.valueOf, which returns one cached
        // instance per byte value, so equal colours match.
        if (board.chainAt.containsKey(boardPoint) && Byte.valueOf(((Chain) board.chainAt.get(boardPoint)).color) == b) {
            linkedHashSet.add(board.chainAt.get(boardPoint));
        }
    }
}
