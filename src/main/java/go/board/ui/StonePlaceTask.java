/*
 * Adds one stone to the board view on the UI thread. The constructor always sets animate to false,
 * so MainThreadBoardListener.placeStone never animates.
 */
package go.board.ui;

import go.engine.Candidate;

public final class StonePlaceTask implements Runnable {
    public final MainThreadBoardListener owner;
    public final Candidate stone;
    public final boolean animate;

    public StonePlaceTask(MainThreadBoardListener listener, Candidate candidate) {
        this.owner = listener;
        this.stone = candidate;
        this.animate = false;
    }

    @Override
    public void run() {
        owner.boardView.addStone(stone, animate);
    }
}
