/*
 * Base of each move-tree cell painter. The two paints are static and shared by every painter, so a
 * draw sets the fillPaint colour it needs (and NodeMarker its text size) before using it.
 */
package painter;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

/**
 * 走子树上一格的绘制
 */
public abstract class StonePainter {

    public static final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public static final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    static {
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setColor(Color.GRAY);
        linePaint.setStrokeWidth(3f);
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setTextAlign(Paint.Align.CENTER);
    }

    public abstract void draw(Canvas canvas, int width, int height);
}
