/*
 * Neighbour visitor that collects the visited points with no chainAt entry, the empty points
 * around a stone; the colour argument is ignored.
 */
package go.engine;

import java.util.LinkedHashSet;

public final class EmptyNeighborPoints implements Board.NeighborVisitor<BoardPoint> {

    public final Board board;

    public EmptyNeighborPoints(Board board) {
        this.board = board;
    }

    @Override
    public final void visit(LinkedHashSet linkedHashSet, BoardPoint boardPoint, Byte b) {
        if (this.board.chainAt.containsKey(boardPoint)) {
            return;
        }
        linkedHashSet.add(boardPoint);
    }
}
