/*
 * Neighbour visitor that keeps chains of colour b whose liberty count equals libertyCount exactly,
 * so 1 finds chains in atari and 2 finds chains one move from atari.
 */
package go.engine;

import java.util.LinkedHashSet;

public final class SameColorNeighborChainsWithLiberties implements Board.NeighborVisitor<Chain> {

    public final Board board;

    public final int libertyCount;

    public SameColorNeighborChainsWithLiberties(Board board, int i) {
        this.board = board;
        this.libertyCount = i;
    }

    @Override
    public final void visit(LinkedHashSet linkedHashSet, BoardPoint boardPoint, Byte b) {
        Board board = this.board;
        // Colours match by Byte reference, which works because Board passes cached Byte.valueOf
        // values.
        if (board.chainAt.containsKey(boardPoint) && Byte.valueOf(((Chain) board.chainAt.get(boardPoint)).color) == b && ((Chain) board.chainAt.get(boardPoint)).liberties.size() == this.libertyCount) {
            linkedHashSet.add(board.chainAt.get(boardPoint));
        }
    }
}
