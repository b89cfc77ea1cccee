/*
 * Neighbour visitor that adds the Chain mapped to each visited occupied point, of either colour;
 * the set holds a chain touched twice only once.
 */
package go.engine;

import java.util.LinkedHashSet;

public final class NeighborChains implements Board.NeighborVisitor<Chain> {

    public final Board board;

    public NeighborChains(Board board) {
        this.board = board;
    }

    @Override
    public final void visit(LinkedHashSet linkedHashSet, BoardPoint boardPoint, Byte b) {
        Board board = this.board;
        if (board.chainAt.containsKey(boardPoint)) {
            linkedHashSet.add(board.chainAt.get(boardPoint));
        }
    }
}
