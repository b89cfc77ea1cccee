/*
 * Draws an ownership overlay with BoardView's geometry. Each nonzero entry of terrainMap becomes a
 * filled square in the black or white area colour, sized by the entry's magnitude. Each false
 * entry of aliveMap gets a cross in markerColor. onDraw paints the squares first, the crosses over
 * them, and the highlighted intersection last. Both arrays are indexed x + y * boardSize, and
 * drawing stops at the shorter of the array and the board.
 */
package cn.garlavik.lib.go.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import cn.garlavik.lib.go.board.BoardView;

/**
 * 盖在棋盘上的地域图：黑地、白地按各自颜色画方块，死子画叉。与 BoardView 同样的几何，
 * 触摸点用 getIntersection 换算，高亮交叉点用 setHighlightIntersection。
 */
public class TerrainMapView extends BoardView {

    /**
     * 每个交叉点 (x + y * size) 的归属：正为黑，负为白，Float.MAX_VALUE 为确定的黑地
     */
    public float[] terrainMap;
    /**
     * 每个交叉点上的棋子是否活棋
     */
    public boolean[] aliveMap;
    public float[] ownershipMap;
    public int blackAreaColor = Color.BLACK;
    public int whiteAreaColor = Color.WHITE;
    public final Paint areaPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public TerrainMapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public float[] getTerrainMap() {
        return terrainMap;
    }

    public void setTerrainMap(float[] map) {
        terrainMap = map;
        // postInvalidate lets the map be replaced from a worker thread; the colour setters use
        // invalidate, so they belong on the UI thread.
        postInvalidate();
    }

    public void setAliveMap(boolean[] map) {
        aliveMap = map;
        postInvalidate();
    }

    public void setBlackAreaColor(int color) {
        blackAreaColor = color;
        invalidate();
    }

    public void setWhiteAreaColor(int color) {
        whiteAreaColor = color;
        invalidate();
    }

    public void setDisplayCoordinate(boolean display) {
        setDrawCoordinateStyle(display ? COORDINATE_STYLE_LETTERS : COORDINATE_STYLE_NONE);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (squareSize <= 0) {
            // Before the first layout squareSize is still unset, so the geometry is computed from
            // the current size so that pointX and pointY give real positions.
            computeGeometry(getWidth(), getHeight());
        }
        drawTerrain(canvas);
        drawDeadStones(canvas);
        drawHighlightIntersection(canvas);
    }

    // 方块边长随归属的把握变化，最大为半个格子
    public final void drawTerrain(Canvas canvas) {
        float[] map = terrainMap;
        if (map == null) {
            return;
        }
        areaPaint.setStyle(Paint.Style.FILL);
        for (int i = 0; i < map.length && i < boardSize * boardSize; i++) {
            float value = map[i];
            if (value == 0f) {
                continue;
            }
            areaPaint.setColor(value > 0 ? blackAreaColor : whiteAreaColor);
            // For example 0.5 gives half = squareSize / 8, a square a quarter of a cell wide;
            // Float.MAX_VALUE and any magnitude above 1 are clamped to half a cell.
            float half = squareSize / 4f * Math.min(1f, Math.abs(value));
            float x = pointX(i % boardSize);
            float y = pointY(i / boardSize);
            canvas.drawRect(x - half, y - half, x + half, y + half, areaPaint);
        }
    }

    public final void drawDeadStones(Canvas canvas) {
        boolean[] alive = aliveMap;
        if (alive == null) {
            return;
        }
        areaPaint.setStyle(Paint.Style.STROKE);
        // Style and width are set again here because areaPaint is shared with drawTerrain's fill;
        // the stroke never drops below 2 px.
        areaPaint.setStrokeWidth(Math.max(2f, squareSize / 12f));
        areaPaint.setColor(markerColor);
        float half = squareSize / 4f;
        for (int i = 0; i < alive.length && i < boardSize * boardSize; i++) {
            if (alive[i]) {
                continue;
            }
            float x = pointX(i % boardSize);
            float y = pointY(i / boardSize);
            canvas.drawLine(x - half, y - half, x + half, y + half, areaPaint);
            canvas.drawLine(x - half, y + half, x + half, y - half, areaPaint);
        }
    }
}
