package module;

import android.graphics.Bitmap;
import android.util.Pair;

import java.util.ArrayList;
import java.util.List;

import go.engine.BoardPoint;
import go.engine.Candidate;
import go.engine.Chain;
import marks.BoardMark;

/**
 * The board panel of the review report (app.analysis.ui.BoardPresenter) under its own method names.
 * It is the game session's board panel (app.listener.InfoPanel): each of that interface's calls is
 * passed on here to the method that draws the same change on the board.
 */
public interface InfoPanel extends app.listener.InfoPanel {
    void markStone(Candidate move);

    void showGuides(List<? extends Pair<BoardPoint, String>> guides);

    void clearStoneMark(Candidate move);

    void showChain(Chain chain);

    void showChainStones(Chain chain, boolean pass);

    void setBoardSize(int size);

    void refreshBoard();

    void showMarker(BoardMark marker, BoardPoint point);

    void setHighlightStone(Candidate move);

    void showStone(Candidate stone);

    void showTerritory(ArrayList terr);

    void showNextMoves(ArrayList nextMoves);

    void showMoves(ArrayList moves);

    void clearMarks();

    Bitmap captureBoardBitmap();

    /** The stones of a captured chain leave the board. */
    void removeChainStones(Chain chain, boolean captured);

    void removeStones(ArrayList stones);

    void removeStone(Candidate stone);

    void clearBoard();

    @Override
    default void onMoveAdded(Candidate candidate) {
        markStone(candidate);
    }

    @Override
    default void onChainChanged(Chain chain, boolean captured) {
        removeChainStones(chain, captured);
    }

    @Override
    default void onMoveEnded(Candidate candidate) {
        setHighlightStone(candidate);
    }

    @Override
    default void onStonesAdded(ArrayList<Candidate> stones) {
        showMoves(stones);
    }

    @Override
    default void onStonesRemoved(ArrayList<Candidate> stones) {
        removeStones(stones);
    }

    @Override
    default void onScoreUpdated(ArrayList<Pair<BoardPoint, Float>> branchMarks) {
        showNextMoves(branchMarks);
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
        clearMarks();
    }

    /** The report asks no opening book, so it has no book moves to show. */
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
    default void highlightStone(Candidate stone) {
        setHighlightStone(stone);
    }

    @Override
    default void updateBoardSize(int size) {
        setBoardSize(size);
    }

    @Override
    default Bitmap captureBitmap() {
        return captureBoardBitmap();
    }
}
