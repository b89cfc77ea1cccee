package module;

import android.graphics.Bitmap;

import sgf.SgfNode2;

/**
 * The heat map's listener (app.listener.HeatMapListener) under the names the review report's heat
 * map panel gives its calls. The report shows a node's stored analysis when the node is loaded
 * (SgfNodeListener.onSgfNodeLoaded), so asking for a node's analysis adds nothing here.
 */
public interface HeatMapListener extends app.listener.HeatMapListener {
    void setHeatMapData(float[] policyMap, float[] valueMap, float[] leadMap, int[] playoutMap, int[] orderMap);

    Bitmap captureHeatMapBitmap();

    void highlightPosition(int position);

    @Override
    default void showHeatMap(float[] data, float[] lead, float[] asdis, int[] livings, int[] lack) {
        setHeatMapData(data, lead, asdis, livings, lack);
    }

    @Override
    default Bitmap captureHeatMap() {
        return captureHeatMapBitmap();
    }

    @Override
    default void highlightPoint(int position) {
        highlightPosition(position);
    }

    @Override
    default void showAnalysis(SgfNode2 sgfNode) {
    }
}
