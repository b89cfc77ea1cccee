/*
 * An interface that joins BoardListener, InfoPanel and GameTreeNames with the calls that redraw
 * the board for the current SGF node: clearing and marking it, placing stones, and drawing
 * candidates, guides, chains and the branch, forecast and move lists, plus comment, dirty-state
 * and turn updates.
 */
package app.ui2;

import android.util.Pair;

import app.listener.BoardListener;
import app.listener.InfoPanel;

import go.engine.BoardPoint;
import go.engine.Candidate;
import go.engine.Chain;
import marks.BoardMark;
import sgf.SgfGame;
import sgf.SgfNode2;

import java.util.ArrayList;
import java.util.List;

/** The game screen's board segment: the board panel and move-tree listener under its own names. */
public interface BoardPanel extends BoardListener, InfoPanel, app.listener.GameTreeNames {
    void onComment(String comment);

    void onDirty(boolean dirty);

    SgfNode2 getNode(int index);

    void onNodeEnter(SgfGame sgf);

    void clearMarks();

    void showMark(BoardMark action, BoardPoint point);

    void clearBoard();

    void placeStone(Candidate stone);

    void showCandidate(Candidate candidate);

    void showTargetStone(Candidate stone);

    void showGuides(List<? extends Pair<BoardPoint, String>> guideList);

    void showChain(Chain chain);

    void showChainWithFlag(Chain chain, boolean flag);

    /**
     * These three take raw ArrayLists, so the compiler checks no element type and implementations
     * must cast what they read.
     */
    void showBranches(ArrayList children);

    void showForecasts(ArrayList forecasts);

    void showMoves(ArrayList moves);

    void onNodeSelected(SgfNode2 sgfNode);

    void onColorTurn(byte color);
}
