/*
 * Draws one cell of the move tree by passing its canvas and current width and height to an
 * optional StonePainter, and leaves the cell blank when no painter is set.
 */
package cn.garlavik.lib.go.tree;

import painter.StonePainter;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

/**
 * 走子树上的元素控件
 */
public class MoveTreeElementView extends View {

    public StonePainter stonePainter;

    public MoveTreeElementView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * A null painter is accepted. The change shows on the next draw pass, because this method
     * requests no redraw itself.
     */
    public void setStonePainter(StonePainter painter) {
        this.stonePainter = painter;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (stonePainter != null) {
            stonePainter.draw(canvas, getWidth(), getHeight());
        }
    }
}
