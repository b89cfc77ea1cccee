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
}
