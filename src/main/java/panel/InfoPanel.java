package panel;

import android.graphics.Bitmap;
import android.util.Pair;

import java.util.ArrayList;
import java.util.List;

import go.engine.BoardPoint;
import go.engine.Candidate;
import go.engine.Chain;
import marks.BoardMark;

/**
 * The board panel of the guess screen (app.guess2.BoardSegment) under its own method names. It is
 * the game session's board panel (app.listener.InfoPanel): each of that interface's calls is passed
 * on here to the method that draws the same change on the board.
 */
public interface InfoPanel extends app.listener.InfoPanel {
    void showStone(Candidate candidate);

    void showGuides(List<? extends Pair<BoardPoint, String>> guides);

    /** The stone the last move put down, after its captures. */
    void previewStone(Candidate candidate);

    void showChain(Chain chain);

    void removeChain(Chain chain, boolean captured);

    void setBoardSize(int boardSize);

    void clearBoard();

    void showMarker(BoardMark mark, BoardPoint point);

    void removeStone(Candidate candidate);

    void showMarkers(ArrayList marks);

    /** The branch marks of the current node: the guess board shows none, so as not to give the answer away. */
    void showHints(ArrayList branchMarks);

    void removeStones(ArrayList stones);

    void clearMarkers();

    Bitmap captureBoard();

    @Override
    default void onMoveAdded(Candidate candidate) {
        showStone(candidate);
    }

    @Override
    default void onChainChanged(Chain chain, boolean captured) {
        removeChain(chain, captured);
    }

    @Override
    default void onMoveEnded(Candidate candidate) {
        highlightStone(candidate);
    }

    @Override
    default void onStonesAdded(ArrayList<Candidate> stones) {
        for (Candidate stone : stones) {
            showStone(stone);
        }
    }

    @Override
    default void onStonesRemoved(ArrayList<Candidate> stones) {
        removeStones(stones);
    }

    @Override
    default void onScoreUpdated(ArrayList<Pair<BoardPoint, Float>> branchMarks) {
        showHints(branchMarks);
    }

    @Override
    default void onCleared() {
        clearBoard();
    }

    @Override
    default void addMarkup(BoardMark mark, BoardPoint point) {
        showMarker(mark, point);
    }

    @Override
    default void clearMarkups() {
        clearMarkers();
    }

    /** The guess screen asks no opening book, so it has no book moves to show. */
    @Override
    default void setBookMoves(List<Pair<BoardPoint, String>> moves) {
    }

    @Override
    default void onNewGame(int boardSize) {
        setBoardSize(boardSize);
    }

    @Override
    default void onMoveUndone(Candidate candidate) {
        removeStone(candidate);
    }

    @Override
    default void onChainRemoved(Chain chain) {
        showChain(chain);
    }

    @Override
    default void updateBoardSize(int size) {
        setBoardSize(size);
    }

    @Override
    default Bitmap captureBitmap() {
        return captureBoard();
    }

    // The duel screen's board panel (app.board.BoardViewPresenter) names these; by default each
    // passes on to the method above that draws the same change.

    default void clearStone(Candidate stone) {
        removeStone(stone);
    }

    default void showMove(game.Move move, BoardPoint nextPoint) {
        showStone(move.stone);
    }

    default void showForecasts(ArrayList winrates) {
        showHints(winrates);
    }

    default void showVariations(ArrayList variations) {
        for (Object stone : variations) {
            showStone((Candidate) stone);
        }
    }

    default void showBranch(Chain chain) {
        showChain(chain);
    }

    default void showChainMarks(Chain chain, boolean captured) {
        removeChain(chain, captured);
    }

    default void refreshBoard() {
    }

    default Bitmap captureBoardBitmap() {
        return captureBoard();
    }
}
