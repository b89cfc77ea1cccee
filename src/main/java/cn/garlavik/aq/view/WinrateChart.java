/*
 * Line chart preset for two series labelled Black value and White value, plotted on a fixed 0 to
 * 100 vertical scale. The constructor applies the touch, axis and style settings, then builds both
 * data sets over the chart's own entry lists and ends with a redraw. A list of game nodes is kept
 * alongside and handed out by reference.
 */
package cn.garlavik.aq.view;

import sgf.SgfNode2;

import com.github.mikephil.charting.charts.LineChart;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineDataSet;

import com.github.mikephil.charting.utils.Utils;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;

import java.util.ArrayList;

public class WinrateChart extends LineChart {

    public final LineDataSet blackDataSet;
    public final ArrayList<Entry> blackEntries = new ArrayList<>();
    public final LineDataSet whiteDataSet;
    public final ArrayList<Entry> whiteEntries = new ArrayList<>();
    /**
     * getGameNodes returns this same list, so any change a caller makes to it changes the chart's
     * field.
     */
    public final ArrayList<SgfNode2> gameNodes = new ArrayList<>();

    public WinrateChart(Context context, AttributeSet attrs) {
        super(context, attrs);

        setTouchEnabled(true);
        setDragEnabled(true);
        // Highlighting on tap but not on drag lets dragging pan the chart without moving the
        // selected point.
        setHighlightPerDragEnabled(false);
        setHighlightPerTapEnabled(true);
        setScaleEnabled(true);
        setPinchZoom(true);
        // Opaque mid-gray background behind the black axis text and grid lines.
        setBackgroundColor(0xff888888);

        getDescription().setEnabled(false);
        getLegend().setEnabled(false);

        XAxis xAxis = getXAxis();
        xAxis.setTextSize(11.0f);
        xAxis.setTextColor(Color.BLACK);
        xAxis.setGridColor(Color.BLACK);
        xAxis.c();
        xAxis.setAxisMinimum(0);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setAvoidFirstLastClipping(true);
        xAxis.j();
        xAxis.setYOffset(1.0f);
        xAxis.i();

        YAxis leftAxis = getAxisLeft();
        leftAxis.setTextSize(11.0f);
        leftAxis.setTextColor(Color.BLACK);
        leftAxis.setDrawGridLines(false);
        // Both vertical axes span exactly 0 to 100, so a value of 120 would fall outside the
        // plotted area.
        leftAxis.setAxisMaximum(100);
        leftAxis.setAxisMinimum(0);
        leftAxis.setDrawZeroLine(true);
        leftAxis.j();
        leftAxis.i();

        YAxis rightAxis = getAxisRight();
        rightAxis.setTextSize(11.0f);
        rightAxis.setTextColor(Color.BLACK);
        rightAxis.setGridColor(Color.BLACK);
        rightAxis.c();
        rightAxis.setAxisMaximum(100);
        rightAxis.setAxisMinimum(0);
        rightAxis.setDrawZeroLine(true);
        rightAxis.j();
        rightAxis.i();

        blackDataSet = new LineDataSet(blackEntries, "Black value");
        blackDataSet.setAxisDependency(YAxis.AxisDependency.LEFT);
        blackDataSet.i0();
        blackDataSet.setColor(Color.BLACK);
        // Reddish line marks the tapped entry.
        blackDataSet.setHighLightColor(Color.rgb(244, 117, 117));
        blackDataSet.setDrawCircles(false);
        blackDataSet.setDrawCircleHole(false);

        whiteDataSet = new LineDataSet(whiteEntries, "White value");
        // The white series also uses the left axis, and both axes share the same 0 to 100 range.
        whiteDataSet.setAxisDependency(YAxis.AxisDependency.LEFT);
        whiteDataSet.i0();
        whiteDataSet.setColor(Color.WHITE);
        whiteDataSet.setHighLightColor(Color.rgb(244, 117, 117));
        whiteDataSet.setDrawCircles(false);
        whiteDataSet.setDrawCircleHole(false);

        // The chart shows this text while it has no data to draw.
        setNoDataText(getContext().getString(2131886531));

        invalidate();
    }

    public ArrayList<SgfNode2> getGameNodes() {
        return gameNodes;
    }
}
