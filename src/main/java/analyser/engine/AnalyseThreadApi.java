/*
 * Declares the calls screens make on an analysis thread and adds default methods that give
 * board-state callers their own names for some of them. Each default forwards straight to one
 * abstract method, so an implementation supplies only the abstract ones and the aliases follow.
 */
package analyser.engine;

import cn.garlavik.aq.core.analyser.AnalyseMove;

import go.engine.BoardPoint;
import go.engine.Candidate;

import gtp.AnalyserConnection;

import java.util.ArrayList;
import java.util.List;

/** What the screens ask of an analysis thread (AnalyseThread): its engines, the position, and the analysis. */
public interface AnalyseThreadApi {
    void setAnalysisThreads(int threads);

    AnalyserConnection getPrimaryEngine();

    AnalyserConnection getSecondaryEngine();

    void clearAnalysis();

    byte getColor();

    byte getEngineColor();

    boolean isRunning();

    boolean isDone();

    void finishAnalysis(boolean stop);

    void shutdown();

    void setColor(byte color);

    boolean isAnalysing();

    boolean shouldRestart();

    void setColorToPlay(byte color);

    void reset();

    void playMove(BoardPoint point, boolean isBlack);

    void showMoves(ArrayList<Candidate> moves);

    String getBestLine();

    ArrayList<AnalyseMove> getMoves();

    void setAvoidPositions(ArrayList avoid);

    void setAllowPositions(int turn, ArrayList allow);

    void setAvoidMoves(int turn, List moves);

    // go.board.ui.BoardStateAdapter 把数子用的局面交给分析线程时用的名字

    /** 清空棋盘（clear_board） */
    default void clearBoard() {
        reset();
    }

    /** 一批着手或摆子依次下到引擎的棋盘上 */
    default void addStones(ArrayList<Candidate> stones) {
        // The same list goes to showMoves, in its order.
        showMoves(stones);
    }

    default void playStone(BoardPoint point, boolean isBlack) {
        playMove(point, isBlack);
    }

    /** 下一手的颜色（1 黑，-1 白），下次分析时用 */
    default void setNextPlayer(byte color) {
        setColor(color);
    }

    default void setPlayer(int color) {
        // The int is narrowed to a byte, so only values from -128 to 127 keep their value; 1 and
        // -1 pass through unchanged.
        setColor((byte) color);
    }

    /** 标为死子的点（AL）：分析只在这些点上（allow） */
    default void setMarks(int turn, ArrayList<BoardPoint> points) {
        // turn is handed on untouched, and the points list goes in as the raw ArrayList that
        // setAllowPositions takes.
        setAllowPositions(turn, points);
    }

    /** 标为活子的点（AV）：分析避开这些点（avoid） */
    default void setAliveMarks(ArrayList<BoardPoint> points) {
        // The list is passed on as is; setAliveMarks has no turn argument, unlike setMarks.
        setAvoidPositions(points);
    }
}
