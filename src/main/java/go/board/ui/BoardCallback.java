/*
 * Declares the drawing-side callbacks that GameController calls as it rebuilds or steps through a
 * position: stones placed or removed, chains taken off, forecasts and marks.
 * MainThreadBoardListener implements them by posting work to the UI thread.
 */
package go.board.ui;

import go.engine.BoardPoint;
import go.engine.Candidate;
import go.engine.Chain;

import marks.BoardMark;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

public interface BoardCallback {
    void clearBoard();

    void addMark(BoardMark mark, BoardPoint point);

    void highlightStone(Candidate candidate);

    void placeStone(Candidate candidate);

    void placeStones(ArrayList stones);

    void showForecasts(ArrayList forecasts);

    void removeStones(ArrayList stones);

    void clearMarkers();

    void playMove(Candidate candidate, boolean animate);

    void showGroups(Set<Chain> groups);

    void removeGroups(HashSet groups, boolean animated);
}
