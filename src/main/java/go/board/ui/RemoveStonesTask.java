/*
 * Removes the listed stones from the board view on the UI thread without animation; it is posted
 * by MainThreadBoardListener.removeStones for erased and cleared points.
 */
package go.board.ui;

import java.util.ArrayList;
import java.util.List;

public final class RemoveStonesTask implements Runnable {
    public final MainThreadBoardListener owner;
    public final List stones;

    public RemoveStonesTask(MainThreadBoardListener listener, ArrayList list) {
        this.owner = listener;
        this.stones = list;
    }

    @Override
    public void run() {
        owner.boardView.removeStones(stones.iterator(), false);
    }
}
