/*
 * Receives board-state changes from GameController: resets, single or replayed stones, player
 * changes, and dead and alive marks. BoardStateAdapter passes them on to an analysis view.
 */
package go.board.ui;

import go.engine.BoardPoint;
import go.engine.Candidate;

import java.util.ArrayList;

public interface BoardStateListener {
    void clearDeadMarks();

    void reset();

    void applyMoves(ArrayList<Candidate> candidates);

    void addDeadMark(BoardPoint point);

    void setPlayer(int color);

    void placeStone(Candidate candidate, boolean animated);

    void clearAliveMarks();

    void addAliveMark(BoardPoint point);
}
