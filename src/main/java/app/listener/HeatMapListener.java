package app.listener;

import android.graphics.Bitmap;

import sgf.SgfNode2;

/**
 * The heat map over the board: the engine's analysis data of the current node, by intersection. As
 * the session's progress listener (the duel screen sets it so) it shows the analysis of each node
 * selected and takes a new game's board size.
 */
public interface HeatMapListener extends ProgressListener {
    void showHeatMap(float[] data, float[] lead, float[] asdis, int[] livings, int[] lack);
    void showAnalysis(SgfNode2 sgfNode);
    Bitmap captureHeatMap();
    void highlightPoint(int position);
    void updateBoardSize(int size);
    void clearHeatMap();

    @Override
    default void onProgress() {
    }

    @Override
    default void onNodeSelected(SgfNode2 node) {
        showAnalysis(node);
    }

    @Override
    default void onNewGame(int boardSize) {
        updateBoardSize(boardSize);
    }
}
