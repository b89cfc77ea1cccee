/*
 * Routes the session's board-panel calls to the names the variation board implements. The
 * interface extends app.listener.InfoPanel, and each default below forwards one of that
 * interface's calls to its counterpart here. An implementer therefore writes only the abstract
 * methods. Some calls converge: onMoveEnded and highlightStone both mark a move, and onNewGame and
 * updateBoardSize both resize.
 */
package app.callbacks;

import android.graphics.Bitmap;
import android.util.Pair;

import go.engine.BoardPoint;
import go.engine.Candidate;
import go.engine.Chain;
import marks.BoardMark;

import java.util.ArrayList;
import java.util.List;

/**
 * 变化图棋盘（app.go.board.BoardPresenter）收到的棋盘通知的名字。它就是会话上的棋盘面板
 * app.listener.InfoPanel：下面的默认方法把那边的每个调用交给这边同义的方法。
 */
public interface InfoPanel extends app.listener.InfoPanel {
    void onStoneAdded(Candidate candidate);

    void onGuidesChanged(List<? extends Pair<BoardPoint, String>> guides);

    void onCandidateShown(Candidate candidate);

    void onChainAdded(Chain chain);

    void onChainRemoved(Chain chain, boolean animate);

    void onSettingsChanged();

    void onBoardSizeChanged(int size);

    void onBoardCleared();

    void onMarkAdded(BoardMark mark, BoardPoint point);

    void onMoveSelected(Candidate candidate);

    void onIntValue(Candidate stone);

    void onNextMovesChanged(ArrayList recommendPoints);

    void onRedrawRequested();

    Bitmap captureBoard();

    /** 落下一手 */
    @Override
    default void onMoveAdded(Candidate candidate) {
        onStoneAdded(candidate);
    }

    /** 被提的一块棋 */
    @Override
    default void onChainChanged(Chain chain, boolean captured) {
        // The captured flag is passed on as the animate argument.
        onChainRemoved(chain, captured);
    }

    /** 刚下的一手：标为最后一手 */
    @Override
    default void onMoveEnded(Candidate candidate) {
        onMoveSelected(candidate);
    }

    /** 后续各手及其胜率变化 */
    @Override
    default void onScoreUpdated(ArrayList<Pair<BoardPoint, Float>> branchMarks) {
        // The list of point and winrate-change pairs is handed over as a raw ArrayList.
        onNextMovesChanged(branchMarks);
    }

    @Override
    default void onCleared() {
        onBoardCleared();
    }

    @Override
    default void addMarkup(BoardMark mark, BoardPoint point) {
        onMarkAdded(mark, point);
    }

    /** 定式库里的着手：作为标签画出，标签为其胜率 */
    @Override
    default void setBookMoves(List<Pair<BoardPoint, String>> moves) {
        onGuidesChanged(moves);
    }

    @Override
    default void onNewGame(int boardSize) {
        onBoardSizeChanged(boardSize);
    }

    /** 退回的一手从棋盘上拿走 */
    @Override
    default void onMoveUndone(Candidate candidate) {
        // The single undone stone is wrapped in a one-element list to fit the call that removes
        // several stones.
        ArrayList<Candidate> stones = new ArrayList<>();
        stones.add(candidate);
        onStonesRemoved(stones);
    }

    /** 退回的一手曾提掉的棋子放回棋盘 */
    @Override
    default void onChainRemoved(Chain chain) {
        // This one-argument overload restores an undone capture, so it adds the chain back. The
        // two-argument onChainRemoved removes a chain, so the two should not be confused.
        onChainAdded(chain);
    }

    @Override
    default void highlightStone(Candidate stone) {
        onMoveSelected(stone);
    }

    @Override
    default void updateBoardSize(int size) {
        onBoardSizeChanged(size);
    }

    @Override
    default Bitmap captureBitmap() {
        return captureBoard();
    }
}
