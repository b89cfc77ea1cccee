/*
 * Relays GameController's state events to an analysis view. After every stone, move batch, reset
 * or player change it pushes the side to move, read from the shared Board. Dead and alive marks
 * are kept in two lists, and the whole list is resent after each change, so the view receives the
 * current set rather than single additions.
 */
package go.board.ui;

import go.engine.Board;
import go.engine.BoardPoint;
import go.engine.Candidate;

import analyser.engine.AnalyseThread;
import analyser.engine.AnalyseThreadApi;

import java.util.ArrayList;

/**
 * BoardStateListener that forwards state to AnalyseThreadApi, tracking
 * deduplicated alive/dead marks along the way.
 */
public final class BoardStateAdapter implements BoardStateListener {

    public final AnalyseThreadApi view;
    public final Board game;

    /**
     * A point already in the list is ignored, because the check is by contains. The same list
     * object is handed to the view on every update.
     */
    public final java.util.ArrayList<BoardPoint> aliveMarks = new java.util.ArrayList<>();
    public final java.util.ArrayList<BoardPoint> deadMarks = new java.util.ArrayList<>();

    public BoardStateAdapter(AnalyseThread view, Board game) {
        this.view = view;
        this.game = game;
    }

    @Override
    public void clearDeadMarks() {
        // Clearing an empty list sends nothing, so redrawing a node that has no dead marks does
        // not notify the view again.
        if (!deadMarks.isEmpty()) {
            deadMarks.clear();
            view.setMarks(1, deadMarks);
        }
    }

    @Override
    public void reset() {
        view.clearBoard();
        view.setNextPlayer(game.nextPlayerColor());
    }

    @Override
    public void applyMoves(ArrayList<Candidate> candidates) {
        view.addStones(candidates);
        view.setNextPlayer(game.nextPlayerColor());
    }

    @Override
    public void addDeadMark(BoardPoint point) {
        if (!deadMarks.contains(point)) {
            deadMarks.add(point);
            view.setMarks(1, deadMarks);
        }
    }

    @Override
    public void setPlayer(int color) {
        view.setPlayer(color);
        view.setNextPlayer(game.nextPlayerColor());
    }

    @Override
    public void placeStone(Candidate candidate, boolean animated) {
        BoardPoint point = candidate.point;
        // Any color other than 1 is played as white.
        boolean isBlack = candidate.color == 1;
        view.playStone(point, isBlack);
        view.setNextPlayer(game.nextPlayerColor());
    }

    @Override
    public void clearAliveMarks() {
        if (!aliveMarks.isEmpty()) {
            aliveMarks.clear();
            view.setAliveMarks(aliveMarks);
        }
    }

    @Override
    public void addAliveMark(BoardPoint point) {
        if (!aliveMarks.contains(point)) {
            aliveMarks.add(point);
            view.setAliveMarks(aliveMarks);
        }
    }
}
