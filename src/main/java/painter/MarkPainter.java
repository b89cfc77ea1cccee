/*
 * Draws one move-tree connector cell: VERTICAL runs down the centre, DIAGONAL runs from top centre
 * to the midpoint of the right edge, and MULTIPLE draws both; a null type draws nothing.
 */
package painter;

import android.graphics.Canvas;

/**
 * 分支连线
 */
public class MarkPainter extends StonePainter {

    public MarkType type;

    @Override
    public void draw(Canvas canvas, int width, int height) {
        float cx = width / 2f;
        if (type == MarkType.VERTICAL || type == MarkType.MULTIPLE) {
            canvas.drawLine(cx, 0, cx, height, linePaint);
        }
        if (type == MarkType.DIAGONAL || type == MarkType.MULTIPLE) {
            canvas.drawLine(cx, 0, width, height / 2f, linePaint);
        }
    }
}
