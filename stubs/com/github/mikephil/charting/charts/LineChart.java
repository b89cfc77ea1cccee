// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart): a line chart that draws each
// visible data set as a polyline against its Y axis, the axes' limit lines, and the selected point;
// a tap selects the nearest point and tells the OnChartValueSelectedListener.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.Utils;

import java.util.List;

public class LineChart extends BarLineChartBase<LineData> {
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint axisPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Highlight highlighted;

    public LineChart(Context context) { super(context); }

    public LineChart(Context context, AttributeSet attrs) { super(context, attrs); }

    public LineChart(Context context, AttributeSet attrs, int defStyle) { super(context, attrs, defStyle); }

    @Override
    public void notifyDataSetChanged() {
        highlighted = null;
    }

    /** Selects the given point (null clears the selection) without calling the listener. */
    public void highlightValue(Highlight high) {
        highlighted = high;
        invalidate();
    }

    private boolean hasEntries() {
        return mData != null && mData.getEntryCount() > 0;
    }

    /** [min, max] of the X values of the visible sets, or the X axis' own bounds where set. */
    private float[] xRange() {
        float min = Float.POSITIVE_INFINITY, max = Float.NEGATIVE_INFINITY;
        for (LineDataSet set : mData.getDataSets()) {
            if (!set.isVisible()) continue;
            for (Entry e : set.getValues()) {
                min = Math.min(min, e.getX());
                max = Math.max(max, e.getX());
            }
        }
        if (mXAxis.isAxisMinCustom()) min = mXAxis.getAxisMinimum();
        if (mXAxis.isAxisMaxCustom()) max = mXAxis.getAxisMaximum();
        return widen(min, max);
    }

    /**
     * Unlike MPAndroidChart, whose Y axis adds 10% spare space above and below the data by
     * default, this stub puts the extremes right at the plot's top and bottom edges.
     */
    private float[] yRange(YAxis axis) {
        float min = Float.POSITIVE_INFINITY, max = Float.NEGATIVE_INFINITY;
        for (LineDataSet set : mData.getDataSets()) {
            if (!set.isVisible() || set.getAxisDependency() != axis.getAxisDependency()) continue;
            for (Entry e : set.getValues()) {
                min = Math.min(min, e.getY());
                max = Math.max(max, e.getY());
            }
        }
        if (axis.isAxisMinCustom()) min = axis.getAxisMinimum();
        if (axis.isAxisMaxCustom()) max = axis.getAxisMaximum();
        return widen(min, max);
    }

    private static float[] widen(float min, float max) {
        if (Float.isInfinite(min) || Float.isInfinite(max)) return new float[]{0f, 1f};
        if (min == max) return new float[]{min - 1f, max + 1f};
        return new float[]{min, max};
    }

    private float left() { return Utils.convertDpToPixel(8f) + mAxisLeft.getTextSize() * 2; }

    private float right() { return getWidth() - Utils.convertDpToPixel(8f) - mAxisRight.getTextSize() * 2; }

    private float top() { return Utils.convertDpToPixel(8f); }

    private float bottom() { return getHeight() - Utils.convertDpToPixel(8f) - mXAxis.getTextSize(); }

    private float px(float x, float[] xr) {
        return left() + (x - xr[0]) / (xr[1] - xr[0]) * (right() - left());
    }

    private float py(float y, float[] yr, boolean inverted) {
        float f = (y - yr[0]) / (yr[1] - yr[0]);
        if (inverted) f = 1f - f;
        return bottom() - f * (bottom() - top());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!hasEntries()) {
            drawNoData(canvas);
            return;
        }
        float[] xr = xRange();
        float[] leftRange = yRange(mAxisLeft);
        float[] rightRange = yRange(mAxisRight);

        axisPaint.setStyle(Paint.Style.STROKE);
        if (mXAxis.isEnabled() && mXAxis.isDrawAxisLineEnabled()) {
            axisPaint.setColor(mXAxis.getAxisLineColor());
            axisPaint.setStrokeWidth(mXAxis.getAxisLineWidth());
            canvas.drawLine(left(), bottom(), right(), bottom(), axisPaint);
        }
        drawYAxis(canvas, mAxisLeft, leftRange, left(), Paint.Align.RIGHT, left() - 4f);
        drawYAxis(canvas, mAxisRight, rightRange, right(), Paint.Align.LEFT, right() + 4f);
        // Only the two end values of the X axis get a label here, and no grid lines are drawn;
        // MPAndroidChart spaces several labels along each axis and draws grid lines by default.
        if (mXAxis.isEnabled() && mXAxis.isDrawLabelsEnabled()) {
            axisPaint.setStyle(Paint.Style.FILL);
            axisPaint.setColor(mXAxis.getTextColor());
            axisPaint.setTextSize(mXAxis.getTextSize());
            axisPaint.setTextAlign(Paint.Align.LEFT);
            canvas.drawText(label(xr[0]), left(), getHeight() - 2f, axisPaint);
            axisPaint.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText(label(xr[1]), right(), getHeight() - 2f, axisPaint);
        }

        for (LineDataSet set : mData.getDataSets()) {
            if (!set.isVisible() || set.getEntryCount() == 0) continue;
            YAxis axis = getAxis(set.getAxisDependency());
            float[] yr = set.getAxisDependency() == YAxis.AxisDependency.LEFT ? leftRange : rightRange;
            linePaint.setStyle(Paint.Style.STROKE);
            linePaint.setColor(set.getColor());
            linePaint.setStrokeWidth(Utils.convertDpToPixel(set.getLineWidth()));
            linePaint.setPathEffect(set.getDashPathEffect());
            Path path = new Path();
            List<Entry> values = set.getValues();
            for (int i = 0; i < values.size(); i++) {
                Entry e = values.get(i);
                float x = px(e.getX(), xr), y = py(e.getY(), yr, axis.isInverted());
                if (i == 0) path.moveTo(x, y); else path.lineTo(x, y);
            }
            canvas.drawPath(path, linePaint);
            linePaint.setPathEffect(null);
            // Circles are a fixed 3 dp dot in the line colour, not the set's own circle radius,
            // colours and hole as in MPAndroidChart.
            if (set.isDrawCirclesEnabled()) {
                linePaint.setStyle(Paint.Style.FILL);
                for (Entry e : values) {
                    canvas.drawCircle(px(e.getX(), xr), py(e.getY(), yr, axis.isInverted()), Utils.convertDpToPixel(3f), linePaint);
                }
            }
            // Only a vertical highlight line is drawn; MPAndroidChart also draws a horizontal one
            // by default.
            if (highlighted != null && set == mData.getDataSets().get(Math.min(highlighted.getDataSetIndex(), mData.getDataSetCount() - 1))) {
                linePaint.setStyle(Paint.Style.STROKE);
                linePaint.setStrokeWidth(Utils.convertDpToPixel(1f));
                linePaint.setColor(set.getHighLightColor());
                float hx = px(highlighted.getX(), xr);
                canvas.drawLine(hx, top(), hx, bottom(), linePaint);
            }
        }
    }

    private void drawYAxis(Canvas canvas, YAxis axis, float[] range, float x, Paint.Align align, float textX) {
        if (!axis.isEnabled()) return;
        if (axis.isDrawAxisLineEnabled()) {
            axisPaint.setStyle(Paint.Style.STROKE);
            axisPaint.setColor(axis.getAxisLineColor());
            axisPaint.setStrokeWidth(axis.getAxisLineWidth());
            canvas.drawLine(x, top(), x, bottom(), axisPaint);
        }
        if (axis.isDrawZeroLineEnabled() && range[0] < 0 && range[1] > 0) {
            axisPaint.setStyle(Paint.Style.STROKE);
            axisPaint.setColor(axis.getZeroLineColor());
            float zy = py(0f, range, axis.isInverted());
            canvas.drawLine(left(), zy, right(), zy, axisPaint);
        }
        // Limit lines are drawn without their label and without any dash effect set on them, both
        // of which MPAndroidChart draws.
        for (LimitLine l : axis.getLimitLines()) {
            if (!l.isEnabled()) continue;
            axisPaint.setStyle(Paint.Style.STROKE);
            axisPaint.setColor(l.getLineColor());
            axisPaint.setStrokeWidth(l.getLineWidth());
            float ly = py(l.getLimit(), range, axis.isInverted());
            canvas.drawLine(left(), ly, right(), ly, axisPaint);
        }
        if (axis.isDrawLabelsEnabled()) {
            axisPaint.setStyle(Paint.Style.FILL);
            axisPaint.setColor(axis.getTextColor());
            axisPaint.setTextSize(axis.getTextSize());
            axisPaint.setTextAlign(align);
            canvas.drawText(label(range[1]), textX, top() + axis.getTextSize(), axisPaint);
            canvas.drawText(label(range[0]), textX, bottom(), axisPaint);
        }
    }

    private static String label(float v) {
        return v == (int) v ? Integer.toString((int) v) : String.format(java.util.Locale.ROOT, "%.1f", v);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!mTouchEnabled) return false;
        if (event.getAction() == MotionEvent.ACTION_DOWN) return true;
        if (event.getAction() != MotionEvent.ACTION_UP || !mHighLightPerTapEnabled) return true;
        if (!hasEntries()) return true;
        float[] xr = xRange();
        Entry best = null;
        int bestSet = -1;
        float bestDist = Float.MAX_VALUE;
        List<LineDataSet> sets = mData.getDataSets();
        // The nearest point is chosen by horizontal pixel distance alone, with no maximum
        // distance, and tapping the point already selected selects it again; MPAndroidChart
        // deselects on a repeated tap and ignores taps farther than its highlight distance.
        for (int s = 0; s < sets.size(); s++) {
            LineDataSet set = sets.get(s);
            if (!set.isVisible() || !set.isHighlightEnabled()) continue;
            for (Entry e : set.getValues()) {
                float d = Math.abs(px(e.getX(), xr) - event.getX());
                if (d < bestDist) {
                    bestDist = d;
                    best = e;
                    bestSet = s;
                }
            }
        }
        if (best == null) {
            highlighted = null;
            if (mSelectionListener != null) mSelectionListener.onNothingSelected();
        } else {
            highlighted = new Highlight(best.getX(), best.getY(), bestSet);
            if (mSelectionListener != null) mSelectionListener.onValueSelected(best, highlighted);
        }
        invalidate();
        performClick();
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
