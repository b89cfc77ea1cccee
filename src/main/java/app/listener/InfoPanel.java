package app.listener;

import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.List;

import android.util.Pair;

import go.engine.BoardPoint;
import go.engine.Candidate;
import go.engine.Chain;
import marks.BoardMark;

/**
 * The board panel of a game: told of every stone placed, captured or removed while the game tree
 * is walked, of the marks of the current node and of a new game.
 */
public interface InfoPanel {
    void onMoveAdded(Candidate candidate);

    void onChainChanged(Chain chain, boolean captured);

    void onMoveEnded(Candidate candidate);

    void onStonesAdded(ArrayList<Candidate> stones);

    void onStonesRemoved(ArrayList<Candidate> stones);

    void onScoreUpdated(ArrayList<Pair<BoardPoint, Float>> branchMarks);

    void onCleared();

    void addMarkup(BoardMark mark, BoardPoint point);

    void clearMarkups();

    /** The opening book's moves for the position, each with its winrate text. */
    void setBookMoves(List<Pair<BoardPoint, String>> moves);

    void onNewGame(int boardSize);

    /** A move was taken back: its stone leaves the board. */
    void onMoveUndone(Candidate candidate);

    /** A chain the undone move had captured is back on the board. */
    void onChainRemoved(Chain chain);
    /** The stone picked to be moved (edit mode 11), or null. */
    void highlightStone(Candidate stone);
    void updateBoardSize(int size);
    /** The board as drawn, for sharing. */
    Bitmap captureBitmap();
}
