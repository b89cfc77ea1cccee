/*
 * Draws a move node of the move tree: a line in from the left edge, a line on to the right edge
 * with hasNextMove, then the stone with its move number and, with hasMarkup, a blue dot at its
 * upper right.
 */
package painter;

import android.graphics.Canvas;
import android.graphics.Color;

/**
 * 着手节点：连线、棋子与手数、注释点、高亮
 */
public class NodeMarker extends NodePainter {

    public boolean hasMarkup;
    public boolean hasNextMove;

    @Override
    public void draw(Canvas canvas, int width, int height) {
        float cx = width / 2f;
        float cy = height / 2f;
        // The radius is 40% of the cell's shorter side; for example, a 50×40 cell gives r = 16.
        float r = Math.min(width, height) * 0.4f;
        canvas.drawLine(0, cy, cx, cy, linePaint);
        if (hasNextMove) {
            canvas.drawLine(cx, cy, width, cy, linePaint);
        }
        // Drawn before the stone, this 1.2r red disc shows only as a ring around it.
        if (highlighted) {
            fillPaint.setColor(Color.RED);
            canvas.drawCircle(cx, cy, r * 1.2f, fillPaint);
        }
        boolean black = node.properties.containsKey("B");
        fillPaint.setColor(black ? Color.BLACK : Color.WHITE);
        canvas.drawCircle(cx, cy, r, fillPaint);
        if (!black) {
            canvas.drawCircle(cx, cy, r, linePaint);
        }
        fillPaint.setColor(black ? Color.WHITE : Color.BLACK);
        fillPaint.setTextSize(r);
        canvas.drawText(String.valueOf(node.moveNumber), cx, cy + r / 3f, fillPaint);
        if (hasMarkup) {
            fillPaint.setColor(Color.BLUE);
            canvas.drawCircle(cx + r, cy - r, r / 4f, fillPaint);
        }
    }
}
