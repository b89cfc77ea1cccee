/*
 * Draws a translucent rounded rectangle over a rectangular block of board cells between a start
 * and an end point, and lists the cells inside that block. Callers set the start point first,
 * which clears the end point, and then set the end point; each setter invalidates so that draw
 * repaints. onMeasure forces the view to be square and derives the cell size and margin from the
 * board size and the coordinate flag. draw places cell edges with those same values, so the
 * rectangle only lines up after a measure pass.
 */
package cn.garlavik.lib.go.view;

import go.engine.BoardPoint;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * 选框绘制
 */
public class FrameSelectionView extends View {

    // 边长
    public int mBoardSize = 19;

    /**
     * When true, onMeasure leaves a full cell of margin around the grid; when false, it leaves
     * half a cell.
     */
    public boolean mDisplayCoordinate = true;
    public float mMargin;
    public float mSquareSize;

    /**
     * One paint serves both the outline pass and the fill pass, and each pass sets its own style,
     * color and alpha before drawing.
     */
    public final Paint mPaint = new Paint();

    /**
     * These hold grid coordinates (column x, row y), not pixels. Either may be null, and then
     * nothing is drawn and the selection is empty.
     */
    public BoardPoint mStartPoint, mEndPoint;

    public FrameSelectionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setAntiAlias(true);
    }

    /**
     * Takes the inclusive rectangle spanned by the two points, whichever corners they are, and
     * adds the cells column by column. Example: start (3,5) and end (1,4) give x 1..3 and y 4..5,
     * which is six points. The list is empty when either point is null.
     */
    public List<BoardPoint> getSelectionArea() {
        List<BoardPoint> pointList = new ArrayList<>();
        if (mStartPoint != null && mEndPoint != null) {
            int minX = Math.min(mStartPoint.x, mEndPoint.x);
            int minY = Math.min(mStartPoint.y, mEndPoint.y);
            int maxX = Math.max(mStartPoint.x, mEndPoint.x);
            int maxY = Math.max(mStartPoint.y, mEndPoint.y);
            for (int i = minX; i <= maxX; i++) {
                for (int j = minY; j <= maxY; j++) {
                    pointList.add(new BoardPoint(i, j));
                }
            }
        }
        return pointList;
    }

    public void setEndPoint(BoardPoint endPoint) {
        mEndPoint = endPoint;
        invalidate();
    }

    /**
     * Starting a new selection drops the old end point, so no rectangle shows until setEndPoint is
     * called.
     */
    public void setStartPoint(BoardPoint startPoint) {
        mStartPoint = startPoint;
        mEndPoint = null;
        invalidate();
    }

    @Override
    public final void draw(Canvas canvas) {
        super.draw(canvas);

        // Moves the origin so that each cell's square is centred on its grid intersection.
        // Example: with coordinates shown and 20px cells, the margin is 20, so the origin moves by
        // 10,10.
        canvas.translate(mMargin - mSquareSize / 2f, mMargin - mSquareSize / 2f);

        if (mStartPoint != null && mEndPoint != null) {
            int minX = Math.min(mStartPoint.x, mEndPoint.x);
            int minY = Math.min(mStartPoint.y, mEndPoint.y);
            int maxX = Math.max(mStartPoint.x, mEndPoint.x);
            int maxY = Math.max(mStartPoint.y, mEndPoint.y);

            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setStrokeWidth(2);
            mPaint.setColor(Color.CYAN);
            mPaint.setAlpha(224);
            // The outline runs from the top-left of the smallest cell to the far edge of the
            // largest cell, hence the +1. Edges are rounded to whole pixels and the corner radius
            // is 8.
            canvas.drawRoundRect((float) Math.round(minX * mSquareSize), (float) Math.round(minY * mSquareSize),
                    (float) Math.round((maxX + 1) * mSquareSize), (float) Math.round((maxY + 1) * mSquareSize),
                    8, 8, mPaint);

            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(Color.GREEN);
            // The fill uses the same rectangle at alpha (int)(0.125 * 256) = 32.
            mPaint.setAlpha((int) (0.125 * 256));
            canvas.drawRoundRect((float) Math.round(minX * mSquareSize), (float) Math.round(minY * mSquareSize),
                    (float) Math.round((maxX + 1) * mSquareSize), (float) Math.round((maxY + 1) * mSquareSize),
                    8, 8, mPaint);
        }

        // Reverses the earlier translate so that drawing after this method is not offset.
        canvas.translate(-mMargin + mSquareSize / 2f, -mMargin + mSquareSize / 2f);
    }

    public int getBoardSize() {
        return mBoardSize;
    }

    public float getSquareSize() {
        return mSquareSize;
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        // A spec of 0 is UNSPECIFIED with size 0. It is replaced by AT_MOST the other dimension so
        // that both sides can stay square.
        if (widthMeasureSpec == 0) {
            int measureSpec = MeasureSpec.makeMeasureSpec(heightSize, MeasureSpec.AT_MOST);
            widthMode = MeasureSpec.getMode(measureSpec);
            widthSize = MeasureSpec.getSize(measureSpec);
        }
        if (heightMeasureSpec == 0) {
            int measureSpec = MeasureSpec.makeMeasureSpec(widthSize, MeasureSpec.AT_MOST);
            heightMode = MeasureSpec.getMode(measureSpec);
            heightSize = MeasureSpec.getSize(measureSpec);
        }

        // When both sides are loose, the side length is the smaller of the screen's width and
        // height, narrowed to the smaller offered size when both sizes are positive.
        if (widthMode == MeasureSpec.AT_MOST && heightMode == MeasureSpec.AT_MOST) {
            int min = Math.min(getResources().getDisplayMetrics().widthPixels, getResources().getDisplayMetrics().heightPixels);
            if (widthSize > 0 && heightSize > 0) min = Math.min(min, Math.min(widthSize, heightSize));
            setMeasuredDimension(min, min);
        } else if (widthMode == MeasureSpec.AT_MOST) {
            setMeasuredDimension(heightSize, heightSize);
        } else if (heightMode == MeasureSpec.AT_MOST) {
            setMeasuredDimension(widthSize, widthSize);
        } else {
            int min = Math.min(widthSize, heightSize);
            setMeasuredDimension(min, min);
        }

        // With coordinates shown, the side is split into boardSize + 1 cells and the margin is one
        // cell. Example: 400px and 19 lines give 20px cells and a 20px margin. Without coordinates
        // it gives 19 cells of about 21.05px and a margin of half a cell.
        int min = Math.min(getMeasuredWidth(), getMeasuredHeight());
        if (mDisplayCoordinate) {
            mSquareSize = 1f * min / (mBoardSize + 1);
            mMargin = mSquareSize;
        } else {
            mSquareSize = 1f * min / mBoardSize;
            mMargin = mSquareSize / 2f;
        }
    }

    /**
     * The cell size is derived in onMeasure, so a change needs a layout pass as well as a redraw.
     */
    public void setBoardSize(int boardSize) {
        if (mBoardSize != boardSize) {
            mBoardSize = boardSize;
            requestLayout();
            invalidate();
        }
    }

    public void setDisplayCoordinate(boolean isDisplay) {
        if (mDisplayCoordinate != isDisplay) {
            mDisplayCoordinate = isDisplay;
            requestLayout();
            invalidate();
        }
    }

    /**
     * The layout pass requested here runs onMeasure again, which recomputes mSquareSize from the
     * measured size.
     */
    public void setSquareSize(float squareSize) {
        if (mSquareSize != squareSize) {
            mSquareSize = squareSize;
            requestLayout();
            invalidate();
        }
    }
}
