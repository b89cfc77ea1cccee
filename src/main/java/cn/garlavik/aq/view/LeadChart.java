/*
 * Sets up a chart view whose base class is d_2, together with two line data sets for black and
 * white lead. The sets are built over blackLeadEntries and whiteLeadEntries. The constructor
 * enables touch, drag, tap highlighting, scaling and pinch zoom, and styles the X axis and both Y
 * axes. It also sets the text shown while there is no data. gameNodes is a separate list of
 * SgfNode2 that callers reach through getGameNodes.
 */
package cn.garlavik.aq.view;

import sgf.SgfNode2;

import com.github.mikephil.charting.charts.LineChart;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;

import com.github.mikephil.charting.data.BarLineScatterCandleBubbleDataSet;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineDataSet;

import com.github.mikephil.charting.utils.Utils;

import android.content.Context;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.util.AttributeSet;

import cn.garlavik.aq.R;

import java.util.ArrayList;

public class LeadChart extends LineChart {

    public final LineDataSet blackLeadDataSet;
    public final LineDataSet whiteLeadDataSet;
    /**
     * Entry lists are handed to the data sets at construction, and the fields are final, so the
     * same list objects stay tied to those sets.
     */
    public final ArrayList<Entry> blackLeadEntries = new ArrayList<>();
    public final ArrayList<Entry> whiteLeadEntries = new ArrayList<>();

    /**
     * The getter returns this list itself, so callers add to and clear the chart's own node list.
     */
    public final ArrayList<SgfNode2> gameNodes = new ArrayList<>();

    public LeadChart(Context context, AttributeSet attrs) {
        super(context, attrs);

        setTouchEnabled(true);
        setDragEnabled(true);
        setHighlightPerDragEnabled(false);
        setHighlightPerTapEnabled(true);
        setScaleEnabled(true);
        setPinchZoom(true);

        setBackgroundColor(Color.GRAY);
        getDescription().setEnabled(false);

        getLegend().setEnabled(false);

        XAxis xAxis = getXAxis();
        xAxis.setTextSize(11f);
        xAxis.setTextColor(Color.BLACK);
        xAxis.setGridColor(Color.BLACK);
        xAxis.c();
        xAxis.setAxisMinimum(0f);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setAvoidFirstLastClipping(true);
        xAxis.j();
        xAxis.setYOffset(1.0F);
        xAxis.i();

        YAxis leftAxis = getAxisLeft();
        leftAxis.setTextSize(11f);
        leftAxis.setTextColor(Color.BLACK);
        leftAxis.setDrawGridLines(false);
        // The left and right axes both receive the same pair, 7.5 to g and -7.5 to h, which keeps
        // their scales symmetric about zero and identical to each other.
        leftAxis.setAxisMaximum(7.5f);
        leftAxis.setAxisMinimum(-7.5f);
        leftAxis.setDrawZeroLine(true);
        leftAxis.j();
        leftAxis.i();

        YAxis rightAxis = getAxisRight();
        rightAxis.setTextSize(11f);
        rightAxis.setTextColor(Color.BLACK);
        rightAxis.setGridColor(Color.BLACK);
        rightAxis.c();
        rightAxis.setAxisMaximum(7.5f);
        rightAxis.setAxisMinimum(-7.5f);
        rightAxis.setDrawZeroLine(true);
        rightAxis.j();
        rightAxis.i();

        blackLeadDataSet = new LineDataSet(blackLeadEntries, "Black lead");
        // Both data sets set d to AxisDependency.RIGHT, so they are drawn against the right axis
        // configured above.
        blackLeadDataSet.setAxisDependency(YAxis.AxisDependency.RIGHT);
        blackLeadDataSet.i0();
        blackLeadDataSet.setColor(Color.BLACK);
        ((BarLineScatterCandleBubbleDataSet) blackLeadDataSet).setHighLightColor(Color.rgb(244, 117, 117));
        blackLeadDataSet.setDrawCircles(false);
        blackLeadDataSet.setDrawCircleHole(false);
        // The dash pattern is 6 px on and 10 px off with no phase offset. The white set uses the
        // same pattern and differs only in its label and colour.
        blackLeadDataSet.enableDashedLine(6f, 10f, 0f);

        whiteLeadDataSet = new LineDataSet(whiteLeadEntries, "White lead");
        whiteLeadDataSet.setAxisDependency(YAxis.AxisDependency.RIGHT);
        whiteLeadDataSet.i0();
        whiteLeadDataSet.setColor(Color.WHITE);
        ((BarLineScatterCandleBubbleDataSet) whiteLeadDataSet).setHighLightColor(Color.rgb(244, 117, 117));
        whiteLeadDataSet.setDrawCircles(false);
        whiteLeadDataSet.setDrawCircleHole(false);
        whiteLeadDataSet.enableDashedLine(6f, 10f, 0f);

        // Takes the text from a string resource so it follows the device language.
        setNoDataText(getContext().getString(R.string.mycomputer_analysis_loading));
        invalidate();
    }

    public ArrayList<SgfNode2> getGameNodes() {
        return gameNodes;
    }
}
