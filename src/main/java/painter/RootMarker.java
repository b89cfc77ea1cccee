/*
 * Draws the root cell of the move tree; the square is red when highlighted and grey otherwise, and
 * a null node draws no line.
 */
package painter;

import android.graphics.Canvas;
import android.graphics.Color;

/**
 * 根节点：方块，有后续时向右连线
 */
public class RootMarker extends NodePainter {

    @Override
    public void draw(Canvas canvas, int width, int height) {
        float cx = width / 2f;
        float cy = height / 2f;
        // This makes the square span 60% of the cell's shorter side.
        float half = Math.min(width, height) * 0.3f;
        if (node != null && node.next != null) {
            canvas.drawLine(cx, cy, width, cy, linePaint);
        }
        fillPaint.setColor(highlighted ? Color.RED : Color.GRAY);
        canvas.drawRect(cx - half, cy - half, cx + half, cy + half, fillPaint);
    }
}
