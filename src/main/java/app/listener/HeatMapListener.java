package app.listener;

import android.graphics.Bitmap;

import sgf.SgfNode2;

/** The heat map over the board: the engine's analysis data of the current node, by intersection. */
public interface HeatMapListener {
    void showHeatMap(float[] data, float[] lead, float[] asdis, int[] livings, int[] lack);
    void showAnalysis(SgfNode2 sgfNode);
    Bitmap captureHeatMap();
    void highlightPoint(int position);
    void updateBoardSize(int size);
    void clearHeatMap();
}
