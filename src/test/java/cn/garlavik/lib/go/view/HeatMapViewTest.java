/*
 * Renders a 9x9 HeatMapView and a TerrainMapView at 400 px, with 40 px squares and the first line
 * at 40 px, and checks pixels at point centres. move builds an analysis candidate with a fixed
 * value of 0.5, so only its coordinate, order and playouts differ. The views draw nothing behind
 * their overlays, so untouched points stay fully transparent.
 */
package cn.garlavik.lib.go.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.util.Arrays;

import cn.garlavik.aq.core.analyser.AnalyseMove;
import go.engine.BoardPoint;

// The heat map draws each candidate on its point; the territory overlay draws each side's area
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HeatMapViewTest {

    static Bitmap render(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 400, 400);
        Bitmap bitmap = Bitmap.createBitmap(400, 400, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    static AnalyseMove move(String coordinate, int order, int playouts) {
        AnalyseMove move = new AnalyseMove() { };
        move.mCoordinate = coordinate;
        move.mOrder = order;
        move.mPlayouts = playouts;
        move.mValue = 0.5f;
        return move;
    }

    @Test
    public void drawsCandidatesOnTheirPoints() {
        HeatMapView view = new HeatMapView(RuntimeEnvironment.getApplication(), null);
        view.setBoardSize(9);
        view.setHeatMapStyle(HeatMapView.HEAT_MAP_STYLE_SHOW_NONE);
        // C7 is (2, 2) on a 9x9 board; a "pass" candidate has no point and is left out
        view.setHeatMap(Arrays.asList(move("C7", 1, 100), move("pass", 2, 50)));
        Bitmap bitmap = render(view);

        // 40 px squares with coordinates: point (2, 2) is at 120, 120
        int pixel = bitmap.getPixel(120, 120);
        // At the centre of point (2, 2), red and green are strong and blue is low, which gives a
        // yellow shade.
        assertTrue(Color.red(pixel) > 200 && Color.green(pixel) > 200 && Color.blue(pixel) < 60);
        // 280, 280 is point (6, 6), where no candidate lies.
        assertEquals(0, Color.alpha(bitmap.getPixel(280, 280)));
    }

    @Test
    public void terrainOverlayDrawsAreasAndMapsTaps() {
        TerrainMapView view = new TerrainMapView(RuntimeEnvironment.getApplication(), null);
        view.setBoardSize(9);
        view.setBlackAreaColor(Color.BLUE);
        view.setWhiteAreaColor(Color.RED);
        // 81 values, one for each point of the 9x9 board, indexed x + 9y.
        float[] terrain = new float[81];
        // A positive value marks black's area, drawn in the black colour, and a negative one marks
        // white's; at these extreme magnitudes the colours come out exact and opaque.
        terrain[2 + 2 * 9] = Float.MAX_VALUE;
        terrain[6 + 6 * 9] = -Float.MAX_VALUE;
        view.setTerrainMap(terrain);
        Bitmap bitmap = render(view);

        assertEquals(Color.BLUE, bitmap.getPixel(120, 120));
        assertEquals(Color.RED, bitmap.getPixel(280, 280));
        // Point (4, 4) at 200, 200 has value 0 and draws nothing.
        assertEquals(0, Color.alpha(bitmap.getPixel(200, 200)));
        // 283, 276 is nearest to (6, 6) at 280, 280.
        assertEquals(new BoardPoint(6, 6), view.getIntersection(283, 276));
    }
}
