/*
 * Drives the heat-map view from the game controller. Per-point arrays are pushed straight to the
 * view. A node's stored analysis text is parsed by a lazily created AnalyseCache, and the parsed
 * moves are handed back to the controller. Display preferences are reapplied on resume. Showing a
 * heat map removes the board view's analysis points, and a position change clears both the heat
 * map and the controller's variations.
 */
package app.ui2;

import android.graphics.Bitmap;

import app.base.ActivityModule;
import app.base.BaseActivity;
import app.listener.HeatMapListener;
import app.listener.VariationListener;
import app.util2.BoardUtils;
import app.util3.Prefs;

import cn.garlavik.aq.R;
import cn.garlavik.aq.core.GameController;
import cn.garlavik.aq.core.GameControllerNamesKt;
import cn.garlavik.aq.core.analyser.AnalyseMove;
import cn.garlavik.lib.go.board.BoardView;
import cn.garlavik.lib.go.view.HeatMapView;

import kotlin.LazyKt;

import sgf.SgfNode;
import sgf.SgfNode2;

import analyser.engine.AnalyseCache;

import kotlin.Lazy;

import java.util.ArrayList;

public final class HeatMapPresenter extends ActivityModule<GameController> implements HeatMapListener
{
  public final HeatMapView heatMapView;
  public final BoardView boardView;
  /**
   * Created on first use by SgfParserFactory and then reused, so every parse goes through one
   * AnalyseCache.
   */
  public final Lazy<AnalyseCache> analyser = LazyKt.lazy(SgfParserFactory.INSTANCE);

  public HeatMapPresenter(BaseActivity activity, GameController controller)
  {
    super(activity, controller);
    this.heatMapView = (HeatMapView) activity.findViewById(R.id.heatmap);
    this.boardView = (BoardView) activity.findViewById(R.id.board);
  }

  @Override
  public void showHeatMap(float[] data, float[] lead, float[] asdis, int[] livings, int[] lack)
  {
    this.heatMapView.setMaps(data, lead, asdis, livings, lack);

    // The board's analysis points and its selection are dropped, and a redraw is queued with
    // postInvalidate, only when points were present.
    ArrayList arrayList = this.boardView.analysePoints;
    if (!arrayList.isEmpty())
    {
      arrayList.clear();
      this.boardView.selectedAnalysePoint = null;
      this.boardView.postInvalidate();
    }
  }

  @Override
  public void	showAnalysis(SgfNode2 sgfNode)
  {
    final SgfNode source;
    // For the root node, the analysis comes from the SgfNode held in gameState.boardView rather
    // than from the root node itself.
    if (sgfNode.isRoot())
    {
      source = ((GameController) state).gameState.boardView;
    }
    else
    {
      source = sgfNode;
    }

    final String analyseString;
    if (source != null)
    {
      analyseString = source.getInfo();
    }
    else
    {
      analyseString = null;
    }

    // Null or empty text does nothing, and the controller receives moves only when parsing
    // produced at least one.
    if (analyseString != null && analyseString.length() != 0)
    {
      analyser.getValue().onLine(analyseString);
      ArrayList<AnalyseMove> moves = analyser.getValue().getMoves();
      if (!moves.isEmpty())
      {
        ((GameController) state).applyAnalysis(moves);
      }
    }
  }

  @Override
  public Bitmap captureHeatMap()
  {
    this.heatMapView.setDrawingCacheEnabled(true);
    this.heatMapView.buildDrawingCache();
    // Unlike the board capture, this copy is ARGB_8888, so the heat map keeps its alpha.
    Bitmap bitmap = this.heatMapView.getDrawingCache().copy(Bitmap.Config.ARGB_8888, true);
    this.heatMapView.destroyDrawingCache();
    this.heatMapView.setDrawingCacheEnabled(false);
    return bitmap;
  }

  @Override
  public void highlightPoint(int position)
  {
    this.heatMapView.setHighlightPosition(position);
  }

  @Override
  public void onResumeModule()
  {
    this.heatMapView.setFirstPointColor(Prefs.getInt("KEY_FIRST_POINT_COLOR", -256));
    this.heatMapView.setSecondPointColor(Prefs.getInt("KEY_SECOND_POINT_COLOR", -16711936));
    this.heatMapView.setThirdPointColor(Prefs.getInt("KEY_THIRD_POINT_COLOR", -16711681));
    this.heatMapView.setOtherPointColor(BoardUtils.getOtherPointColor());
    // Coordinates appear on the heat map only for board coordinate styles 0 and 1.
    boolean displayCoordinate = BoardUtils.getBoardCoordsStyle() == 0 || BoardUtils.getBoardCoordsStyle() == 1;
    this.heatMapView.setDisplayCoordinate(displayCoordinate);
    int heatStyleType =  Prefs.getInt("KEY_HEAT_MAP_STYLE", 0);
    this.heatMapView.setHeatMapStyle(heatStyleType);
    boolean drawOrder = Prefs.sharedPreferences.getBoolean("KEY_POINT_ORDER", true);
    this.heatMapView.setDrawOrder(drawOrder);
    // The current node's analysis is shown again so that it is drawn with the freshly applied
    // settings.
    SgfNode2 currentNode = ((GameController)state).gameState.commentView;
    if (currentNode != null)
    {
      showAnalysis(currentNode);
    }
  }

  @Override
  public void updateBoardSize(int size)
  {
    this.heatMapView.setBoardSize(size);
  }

  /** The position changed: the last one's candidates go until the new node's analysis is shown. */
  @Override
  public void onProgress()
  {
    clearHeatMap();
    VariationListener variations = ((GameController) state).gameState.getMVariationListener();
    if (variations != null)
    {
      GameControllerNamesKt.clearVariations(variations);
    }
  }

  @Override
  public void clearHeatMap()
  {
    this.heatMapView.setMaps(null, null, null, null, null);
    this.heatMapView.setHighlightPosition(-1);
  }
}
