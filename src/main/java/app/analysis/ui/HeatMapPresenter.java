/*
 * Feeds analysis results into a HeatMapView: setHeatMapData passes the five per-point arrays in
 * one call, highlightPosition marks one point, and clearHeatMap resets both. Node-loaded events
 * are wrapped in a NodeUpdateTask and run through runOnUiThread. onResumeModule reapplies colour,
 * coordinate, style and order settings from Prefs and BoardUtils on each resume.
 */
package app.analysis.ui;

import android.graphics.Bitmap;

import app.base.ActivityModule;
import app.base.BaseActivity;
import app.base.FragmentArgs;
import cn.garlavik.aq.core.GameController;
import cn.garlavik.lib.go.view.HeatMapView;
import module.HeatMapListener;
import module.SgfNodeListener;
import app.util3.Prefs;
import sgf.SgfNode2;
import task.NodeUpdateTask;
import app.util2.BoardUtils;

public final class HeatMapPresenter extends ActivityModule<GameController> implements HeatMapListener, SgfNodeListener {

    public HeatMapView heatMapView;

    @Override
    public final void onSgfNodeLoaded(SgfNode2 sgfNode) {
        runOnUiThread(new NodeUpdateTask(sgfNode, 2, this));
    }

    @Override
    public final void onNodeSelected(SgfNode2 sgfNode) {

    }

    @Override
    public final void setHeatMapData(float[] winrateData, float[] scoreData, float[] policyData,
                                     int[] onBoard, int[] orderData) {
        heatMapView.setMaps(winrateData, scoreData, policyData, onBoard, orderData);
    }

    @Override
    public final Bitmap captureHeatMapBitmap() {
        heatMapView.setDrawingCacheEnabled(true);
        heatMapView.buildDrawingCache();
        // Copies the drawing cache into a mutable ARGB_8888 bitmap, keeping alpha unlike the
        // RGB_565 board capture, before the cache is destroyed, so the returned image stays valid
        // after the cache is gone.
        Bitmap heatMapImage = heatMapView.getDrawingCache().copy(Bitmap.Config.ARGB_8888, true);
        heatMapView.destroyDrawingCache();
        heatMapView.setDrawingCacheEnabled(false);
        return heatMapImage;
    }

    @Override
    public final void highlightPosition(int position) {
        heatMapView.setHighlightPosition(position);
    }

    @Override
    public final void onResumeModule() {
        heatMapView.setFirstPointColor(Prefs.getInt("KEY_FIRST_POINT_COLOR", 0xFFFFFF00));
        heatMapView.setSecondPointColor(Prefs.getInt("KEY_SECOND_POINT_COLOR", 0xFF00FF00));
        heatMapView.setThirdPointColor(Prefs.getInt("KEY_THIRD_POINT_COLOR", 0xff00ffff));
        heatMapView.setOtherPointColor(BoardUtils.getOtherPointColor());
        // Coordinates are drawn only for coordinate styles 0 and 1; any other style hides them.
        heatMapView.setDisplayCoordinate(BoardUtils.getCoordsStyle() == 0 || BoardUtils.getCoordsStyle() == 1);
        heatMapView.setHeatMapStyle(Prefs.getInt("KEY_HEAT_MAP_STYLE", 0));
        heatMapView.setDrawOrder(Prefs.sharedPreferences.getBoolean("KEY_POINT_ORDER", true));
    }

    @Override
    public final void updateBoardSize(int boardSize) {
        heatMapView.setBoardSize(boardSize);
    }

    @Override
    public final void clearHeatMap() {
        // All five maps become null together and the highlight becomes -1, so neither old data nor
        // an old highlighted point survives the clear.
        heatMapView.setMaps(null, null, null, null, null);
        heatMapView.setHighlightPosition(-1);
    }

    public HeatMapPresenter(BaseActivity activity, FragmentArgs data) {
        super(activity, data);
    }
}
