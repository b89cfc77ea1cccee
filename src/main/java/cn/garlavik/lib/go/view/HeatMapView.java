/*
 * Renders engine analysis as a heat map of candidate moves on a Go board. Each cell with positive
 * playouts gets a red blurred ring, a filled circle coloured by rank and strength, and text labels
 * chosen by the style constant. Data arrives as five parallel per-cell arrays indexed x + y *
 * boardSize, either set directly or built by setHeatMap from a list of analysis moves. onMeasure
 * forces a square and derives cell size and margin. draw either paints straight onto the view, or,
 * when four corner points are set, renders into an offscreen square bitmap and warps it with a
 * perspective matrix onto that quadrilateral.
 */
package cn.garlavik.lib.go.view;

import app.util.GoUtils;

import app.util2.Format;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;

import cn.garlavik.aq.core.analyser.AnalyseMove;
import cn.garlavik.aq.core.engine.leela.LeelaAnalyseMove;

import java.util.ArrayList;
import java.util.List;

/**
 * 热图绘制
 */
public class HeatMapView extends View {

    /**
     * Each style picks which labels the switch in drawBoard shows; the default shows the value
     * above the playout count.
     */
    public final static int HEAT_MAP_STYLE_DEFAULT = 0;
    public final static int HEAT_MAP_STYLE_SHOW_VALUE_TENTH = 1;
    public final static int HEAT_MAP_STYLE_SHOW_LEAD_PLAYOUT = 2;
    public final static int HEAT_MAP_STYLE_SHOW_LEAD = 3;
    public final static int HEAT_MAP_STYLE_SHOW_PLAYOUT = 4;
    public final static int HEAT_MAP_STYLE_SHOW_VALUE_LEAD = 5;
    public final static int HEAT_MAP_STYLE_SHOW_NONE = 6;

    // 边长
    public int mBoardSize = 19;

    // 热图数据
    public float[] mPolicyMap;
    /**
     * Each array holds one entry per cell at index x + y * boardSize. Any array may be null or
     * shorter than the board, and missing entries read as policy 0, value -1, lead 0, playout -1
     * and order -1.
     */
    public float[] mValueMap;
    public float[] mLeadMap;
    public int[] mPlayoutMap;
    public int[] mOrderMap;

    // 绘制样式
    public int mHeatMapStyle = HEAT_MAP_STYLE_DEFAULT;

    public boolean mDisplayCoordinate = true;
    public float mMargin;
    public float mSquareSize;

    public final Paint mFillPaint, mBlurPaint;
    public final TextPaint mTextPaint;

    /**
     * Selects a circle for the glow ring; false would draw an oval inset from the cell bounds
     * instead.
     */
    public final boolean ringIsCircle = true;
    /**
     * When true, each cell with an order value gets its order number drawn at its top-right
     * corner.
     */
    public boolean drawOrder;
    public int ringPadding = 2;
    public final int ringWidth = 4;
    
    public boolean displayBorder = false;
    public final int borderColor = Color.parseColor("#FF669900");
    /**
     * Holds the quadrilateral, in view pixels, that the board image is mapped onto; exactly four
     * points enable warped drawing.
     */
    public final ArrayList<PointF> corners = new ArrayList<>();
    public final Path cornerPath = new Path();
    /**
     * The offscreen board image is reused across frames and only reallocated when the view's
     * smaller side changes.
     */
    public Bitmap cacheBitmap;
    public Canvas cacheCanvas;
    public final Matrix matrix = new Matrix();

    /**
     * highlightPosition is a cell index painted in the first colour whatever its order; -1 matches
     * no cell.
     */
    public int highlightPosition = -1, firstPointColor = Color.YELLOW, secondPointColor = Color.GREEN, thirdPointColor = Color.CYAN, otherPointColor = Color.parseColor("#FFC88C32");

    public HeatMapView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // BlurMaskFilter needs a software layer, because hardware-accelerated drawing does not
        // apply it.
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);

        mFillPaint = new Paint();
        mFillPaint.setAntiAlias(true);

        mBlurPaint = new Paint();
        mBlurPaint.setAntiAlias(true);
        mBlurPaint.setColor(Color.RED);
        // An OUTER blur with radius 4 draws only the glow outside each circle's edge, which gives
        // a red halo.
        mBlurPaint.setMaskFilter(new BlurMaskFilter(4, BlurMaskFilter.Blur.OUTER));

        mTextPaint = new TextPaint();
        mTextPaint.setAntiAlias(true);
    }

    /**
     * Returns without drawing anything when all five maps are null.
     */
    public final void drawBoard(Canvas canvas) {
        if (mPolicyMap == null && mValueMap == null && mLeadMap == null && mPlayoutMap == null && mOrderMap == null) {
            return;
        }

        mFillPaint.setStyle(Paint.Style.FILL);
        canvas.translate(mMargin - mSquareSize / 2f, mMargin - mSquareSize / 2f);

        // Starts at -1 and stays there with no value map. Otherwise it is the largest value in the
        // whole map, including cells that have no playouts.
        float max = -1;
        if (mValueMap != null) {
            for (float f : mValueMap) {
                if (max < f) {
                    max = f;
                }
            }
        }

        // Is 0 with no map. Only cells with playout > 0 are drawn, so maxPlayout is positive
        // whenever the code below divides by it.
        int maxPlayout = 0;
        if (mPlayoutMap != null) {
            for (int f : mPlayoutMap) {
                if (maxPlayout < f) {
                    maxPlayout = f;
                }
            }
        }

        for (int i = 0; i < mBoardSize * mBoardSize; i++) {
            float policy = mPolicyMap != null && i < mPolicyMap.length ? mPolicyMap[i] : 0;
            float value = mValueMap != null && i < mValueMap.length ? mValueMap[i] : -1;
            float lead = mLeadMap != null && i < mLeadMap.length ? mLeadMap[i] : 0;
            int playout = mPlayoutMap != null && i < mPlayoutMap.length ? mPlayoutMap[i] : -1;
            int order = mOrderMap != null && i < mOrderMap.length ? mOrderMap[i] : -1;

            // Index i maps to column i % boardSize and row i / boardSize. Example: on 19 lines, i
            // = 60 gives column 3, row 3. Each edge is rounded on its own, so neighbouring cells
            // share pixel edges and widths may differ by one pixel.
            if (playout > 0) {
                int left = Math.round(i % mBoardSize * mSquareSize);
                int top = Math.round(i / mBoardSize * mSquareSize);
                int right = Math.round((i % mBoardSize + 1) * mSquareSize);
                int bottom = Math.round((i / mBoardSize + 1) * mSquareSize);
                int width = right - left;
                int height = bottom - top;
                float centerX = (left + right) / 2f;
                float centerY = (top + bottom) / 2f;

                // 绘制外圈光效
                if (ringWidth > 0) {
                    if (ringIsCircle) {
                        canvas.drawCircle(centerX, centerY, width / 2f - ringPadding, mBlurPaint);
                    } else {
                        canvas.drawOval(new RectF(left + ringPadding - 1, top + ringPadding - 1, right - ringPadding + 1, bottom - ringPadding + 1), mBlurPaint);
                    }
                }

                // 绘制内圈
                if (order == 1 || highlightPosition == i) {
                    mFillPaint.setColor(firstPointColor);
                    mFillPaint.setAlpha(224);
                } else if (order == 2 && (value + 0.1 >= max) && playout > maxPlayout / 10) {
                    mFillPaint.setColor(secondPointColor);
                    mFillPaint.setAlpha(224);
                } else if (order == 3 && (value + 0.1 >= max) && playout > maxPlayout / 10) {
                    mFillPaint.setColor(thirdPointColor);
                    mFillPaint.setAlpha(224);
                } else {
                    mFillPaint.setColor(order == 2 ? secondPointColor : order == 3 ? thirdPointColor : otherPointColor);
                    if (value != -1) {
                        // Alpha is the square of the mean of the playout share and the value
                        // share, times 224. Example: 500 of 1000 playouts and value 0.45 of a 0.5
                        // best give (0.5 + 0.9) / 2 = 0.7, squared 0.49, so alpha is round(109.76)
                        // = 110.
                        mFillPaint.setAlpha(Math.round(((playout * 1f / maxPlayout + value / max) / 2) * ((playout * 1f / maxPlayout + value / max) / 2) * 224));
                    } else {
                        // With no value, alpha scales with policy alone; policy 0.5 gives 112.
                        mFillPaint.setAlpha(Math.round(224 * policy));
                    }
                }
                canvas.drawCircle(centerX, centerY, width / 2f - ringPadding, mFillPaint);

                // The value label comes from value * 100 and is empty when the cell has no value.
                String textValue = value != -1 ? Format.formatFloat(value * 100, 1) : "";
                String textLead = Format.formatFloat(lead, 1);
                String textPlayout = Format.formatInt(playout);
                // After the switch, textValue is the large bold label and textLead the smaller
                // one. VALUE_TENTH gives value over lead, LEAD_PLAYOUT gives lead over playouts,
                // SHOW_LEAD keeps only the value, SHOW_PLAYOUT gives playouts only, VALUE_LEAD
                // gives lead only, and NONE gives nothing.
                switch (mHeatMapStyle) {
                    case HEAT_MAP_STYLE_SHOW_VALUE_TENTH:
                        break;
                    case HEAT_MAP_STYLE_SHOW_LEAD_PLAYOUT:
                        textValue = textLead;
                        textLead = textPlayout;
                        break;
                    case HEAT_MAP_STYLE_SHOW_LEAD:
                        textLead = "";
                        break;
                    case HEAT_MAP_STYLE_SHOW_PLAYOUT:
                        textValue = textPlayout;
                        textLead = "";
                        break;
                    case HEAT_MAP_STYLE_SHOW_VALUE_LEAD:
                        textValue = textLead;
                        textLead = "";
                        break;
                    case HEAT_MAP_STYLE_SHOW_NONE:
                        textLead = "";
                        textValue = "";
                        break;
                    default:
                        textLead = textPlayout;
                        break;
                }

                // 绘制领先值数字
                mTextPaint.setTypeface(Typeface.DEFAULT);
                mTextPaint.setColor(Color.BLACK);
                // The small label is drawn only in the two-line layout. Its font shrinks with
                // length: width/2.7 for up to 3 characters, width/3.2 for 4, and width/3.7 for
                // more. Its baseline sits about two thirds of the way down the cell.
                if (value != -1 && mHeatMapStyle != HEAT_MAP_STYLE_SHOW_LEAD && mHeatMapStyle != HEAT_MAP_STYLE_SHOW_PLAYOUT && mHeatMapStyle != HEAT_MAP_STYLE_SHOW_VALUE_LEAD) {
                    mTextPaint.setTextSize(textLead.length() <= 3 ? width / 2.7f : textLead.length() == 4 ? width / 3.2f : width / 3.7f);
                    float textWidth = mTextPaint.measureText(textLead);
                    Rect rect = new Rect();
                    mTextPaint.getTextBounds(textLead, 0, textLead.length(), rect);
                    canvas.drawText(textLead, left + (width - textWidth) / 2f, top + (rect.height() + height) * 2 / 3f - 2, mTextPaint);
                }

                // 绘制赢率数字
                mTextPaint.setTypeface(Typeface.DEFAULT_BOLD);
                mTextPaint.setColor(Color.BLACK);
                if (value != -1 && mHeatMapStyle != HEAT_MAP_STYLE_SHOW_LEAD && mHeatMapStyle != HEAT_MAP_STYLE_SHOW_PLAYOUT && mHeatMapStyle != HEAT_MAP_STYLE_SHOW_VALUE_LEAD) {
                    // In the two-line layout the bold label uses width/2.2, /2.7 or /3.2 with its
                    // baseline near one third. Otherwise it is larger and centred: the baseline is
                    // top + (text height + cell height) / 2, so a 40px cell with 12px text gives
                    // top + 26.
                    mTextPaint.setTextSize(textValue.length() <= 3 ? width / 2.2f : textValue.length() == 4 ? width / 2.7f : width / 3.2f);
                } else {
                    mTextPaint.setTextSize(textValue.length() <= 3 ? width / 2f : textValue.length() == 4 ? width / 2.5f : width / 3f);
                }
                float textWidth = mTextPaint.measureText(textValue);
                Rect rect = new Rect();
                mTextPaint.getTextBounds(textValue, 0, textValue.length(), rect);
                if (value != -1 && mHeatMapStyle != HEAT_MAP_STYLE_SHOW_LEAD && mHeatMapStyle != HEAT_MAP_STYLE_SHOW_PLAYOUT && mHeatMapStyle != HEAT_MAP_STYLE_SHOW_VALUE_LEAD) {
                    canvas.drawText(textValue, left + (width - textWidth) / 2f, top + (rect.height() + height) / 3f + 2, mTextPaint);
                } else {
                    canvas.drawText(textValue, left + (width - textWidth) / 2f, top + (rect.height() + height) / 2f, mTextPaint);
                }

                // 绘制顺位
                if (order != -1 && drawOrder) {
                    mTextPaint.setColor(Color.BLACK);
                    mTextPaint.setTextSize(width / 2.7f);
                    String textOrder = String.valueOf(order);
                    textWidth = mTextPaint.measureText(textOrder);
                    mTextPaint.getTextBounds(textOrder, 0, textOrder.length(), rect);
                    canvas.drawText(textOrder, left + width - textWidth / 2f, top + rect.height() / 2f, mTextPaint);
                }
            }
        }

        // draw reuses mFillPaint for the bitmap and the border afterwards. Resetting it clears the
        // colour, alpha and style left by the last cell.
        mFillPaint.reset();
        canvas.translate(-mMargin + mSquareSize / 2f, -mMargin + mSquareSize / 2f);
    }

    /**
     * Stores the given arrays as they are. postInvalidate lets this be called off the UI thread.
     */
    public final void setMaps(float[] policyMap, float[] valueMap, float[] leadMap, int[] playoutMap, int[] orderMap) {
        mPolicyMap = policyMap;
        mValueMap = valueMap;
        mLeadMap = leadMap;
        mPlayoutMap = playoutMap;
        mOrderMap = orderMap;
        postInvalidate();
    }

    /**
     * The list is always copied, but the path is only rebuilt when there are at least four points,
     * so a shorter list leaves the old path. Nothing here triggers a redraw.
     */
    public void setCorners(List<PointF> corners) {
        this.corners.clear();
        this.corners.addAll(corners);
        if (this.corners.size() >= 4) {
            this.cornerPath.reset();
            this.cornerPath.moveTo(this.corners.get(0).x, this.corners.get(0).y);
            for (int i = 1; i < this.corners.size(); i++) {
                this.cornerPath.lineTo(this.corners.get(i).x, this.corners.get(i).y);
            }
            this.cornerPath.close();
        }
    }

    @Override
    public final void draw(Canvas canvas) {
        Paint paint = mFillPaint;
        super.draw(canvas);

        ArrayList<PointF> corners = this.corners;
        int color = this.borderColor;
        if (corners.size() == 4) {
            int min = Math.min(getWidth(), getHeight());
            if (cacheBitmap == null || cacheBitmap.getWidth() != min || cacheBitmap.getHeight() != min) {
                cacheBitmap = Bitmap.createBitmap(min, min, Bitmap.Config.ARGB_8888);
                cacheCanvas = new Canvas(cacheBitmap);
            }

            // The first eight numbers are the bitmap's corners in the order top-left, bottom-left,
            // bottom-right, top-right. The last eight take corners 0, 3, 2 and 1, so corner 0
            // lands top-left, 1 top-right, 2 bottom-right and 3 bottom-left.
            float[] src = new float[] {0f, 0f, 0f, min, min, min, min, 0f, 0, 0, 0, 0, 0, 0, 0, 0};
            src[8] = corners.get(0).x;
            src[9] = corners.get(0).y;
            src[10] = corners.get(3).x;
            src[11] = corners.get(3).y;
            src[12] = corners.get(2).x;
            src[13] = corners.get(2).y;
            src[14] = corners.get(1).x;
            src[15] = corners.get(1).y;

            Matrix matrix = this.matrix;
            // With four point pairs, setPolyToPoly builds the perspective mapping from the bitmap
            // square onto the quadrilateral.
            matrix.setPolyToPoly(src, 0, src, 8, 4);

            // Clears to transparent so that circles from the previous frame don't remain under the
            // new ones.
            cacheBitmap.eraseColor(0);
            drawBoard(this.cacheCanvas);

            canvas.drawBitmap(this.cacheBitmap, matrix, paint);

            if (displayBorder) {
                paint.setColor(color);
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(5);
                canvas.drawPath(this.cornerPath, paint);
            }
        } else {
            // Without exactly four corners, the board is drawn straight onto the view, and the
            // border follows the view's own bounds.
            drawBoard(canvas);
            if (displayBorder) {
                paint.setColor(color);
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(5);
                canvas.drawRect(0, 0, getWidth(), getHeight(), mFillPaint);
            }
        }
    }

    public int getBoardSize() {
        return mBoardSize;
    }

    public int getHeatMapStyle() {
        return mHeatMapStyle;
    }

    public int getHighlightPosition() {
        return highlightPosition;
    }

    public int getRingPadding() {
        return ringPadding;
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

        // Same cell-size rule as in FrameSelectionView: one cell of margin with coordinates shown,
        // half a cell without.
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
     * Existing map arrays keep their old length. drawBoard's length checks treat any missing
     * entries as empty.
     */
    public void setBoardSize(int boardSize) {
        if (mBoardSize != boardSize) {
            mBoardSize = boardSize;
            requestLayout();
            invalidate();
        }
    }

    public void setDisplayBorder(boolean isDisplay) {
        if (displayBorder != isDisplay) {
            displayBorder = isDisplay;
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

    public void setDrawOrder(boolean drawOrder) {
        if (this.drawOrder != drawOrder) {
            this.drawOrder = drawOrder;
            invalidate();
        }
    }

    public void setFirstPointColor(int firstPointColor) {
        if (this.firstPointColor != firstPointColor) {
            this.firstPointColor = firstPointColor;
            postInvalidate();
        }
    }

    /**
     * A null list leaves the maps unchanged. Otherwise every array is allocated again at the
     * current board size, so unlisted cells read 0: value 0 rather than -1, and playout 0, so they
     * are not drawn.
     */
    public void setHeatMap(List<AnalyseMove> moveList) {
        if (moveList == null) {
            return;
        }

        mPolicyMap = new float[mBoardSize * mBoardSize];
        mValueMap = new float[mBoardSize * mBoardSize];
        mLeadMap = new float[mBoardSize * mBoardSize];
        mPlayoutMap = new int[mBoardSize * mBoardSize];
        mOrderMap = new int[mBoardSize * mBoardSize];
        for (AnalyseMove move : moveList) {
            String coordinateString = move.mCoordinate;
            Point point = GoUtils.parseMove(mBoardSize, coordinateString);
            // Moves whose parsed position is negative are skipped. Lead is filled only for
            // LeelaAnalyseMove, from mAreas, and stays 0 for other moves.
            int position = point.x + point.y * mBoardSize;
            if (position >= 0) {
                mPolicyMap[position] = move.mPolicy;
                mValueMap[position] = move.mValue;
                if (move instanceof LeelaAnalyseMove) {
                    mLeadMap[position] = ((LeelaAnalyseMove) move).mAreas;
                }
                mPlayoutMap[position] = move.mPlayouts;
                mOrderMap[position] = move.mOrder;
            }
        }
        postInvalidate();
    }

    public void setHeatMapStyle(int heatMapStyle) {
        if (mHeatMapStyle != heatMapStyle) {
            mHeatMapStyle = heatMapStyle;
            invalidate();
        }
    }

    public void setHighlightPosition(int highlightPosition) {
        if (this.highlightPosition != highlightPosition) {
            this.highlightPosition = highlightPosition;
            postInvalidate();
        }
    }

    public void setLeadMap(float[] leadMap) {
        mLeadMap = leadMap;
        postInvalidate();
    }

    public void setOrderMap(int[] orderMap) {
        mOrderMap = orderMap;
        postInvalidate();
    }

    public void setOtherPointColor(int otherPointColor) {
        if (this.otherPointColor != otherPointColor) {
            this.otherPointColor = otherPointColor;
            postInvalidate();
        }
    }

    public void setPlayoutMap(int[] playoutMap) {
        mPlayoutMap = playoutMap;
        postInvalidate();
    }

    public void setPolicyMap(float[] policyMap) {
        mPolicyMap = policyMap;
        postInvalidate();
    }

    /**
     * Unlike the other setters, this redraws even when the padding is unchanged.
     */
    public void setRingPadding(int ringPadding) {
        this.ringPadding = ringPadding;
        invalidate();
    }

    public void setSecondPointColor(int color) {
        if (this.secondPointColor != color) {
            this.secondPointColor = color;
            postInvalidate();
        }
    }

    public void setSquareSize(float squareSize) {
        if (mSquareSize != squareSize) {
            mSquareSize = squareSize;
            requestLayout();
            invalidate();
        }
    }

    public void setThirdPointColor(int color) {
        if (this.thirdPointColor != color) {
            this.thirdPointColor = color;
            postInvalidate();
        }
    }

    public void setValueMap(float[] valueMap) {
        mValueMap = valueMap;
        postInvalidate();
    }
}
