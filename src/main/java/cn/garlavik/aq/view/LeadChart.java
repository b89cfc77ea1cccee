/*
 * Sets up a chart view whose base class is d_2, together with two line data sets for black and
 * white lead. The sets are built over blackLeadEntries and whiteLeadEntries. The constructor
 * enables touch, drag, tap highlighting, scaling and pinch zoom, and styles the X axis and both Y
 * axes. It also sets the text shown while there is no data. gameNodes is a separate list of
 * SgfNode2 that callers reach through getGameNodes.
 */
package cn.garlavik.aq.view;

import sgf.SgfNode2;

import O3.d_2;

import P3.XAxis;
import P3.YAxis;

import Q3.e_2;
import Q3.j_2;
import Q3.l_2;

import X3.f_2;

import android.content.Context;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.util.AttributeSet;

import cn.garlavik.aq.R;

import java.util.ArrayList;

public class LeadChart extends d_2 {

    public final l_2 blackLeadDataSet;
    public final l_2 whiteLeadDataSet;
    /**
     * Entry lists are handed to the data sets at construction, and the fields are final, so the
     * same list objects stay tied to those sets.
     */
    public final ArrayList<j_2> blackLeadEntries = new ArrayList<>();
    public final ArrayList<j_2> whiteLeadEntries = new ArrayList<>();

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
        getDescription().a = false;

        getLegend().a = false;

        XAxis xAxis = getXAxis();
        xAxis.a(11f);
        xAxis.e = Color.BLACK;
        xAxis.g = Color.BLACK;
        xAxis.c();
        xAxis.h(0f);
        xAxis.G = XAxis.XAxisPosition.BOTTOM;
        xAxis.F = true;
        xAxis.j();
        xAxis.c = f_2.c(1.0F);
        xAxis.i();

        YAxis leftAxis = getAxisLeft();
        leftAxis.a(11f);
        leftAxis.e = Color.BLACK;
        leftAxis.r = false;
        // The left and right axes both receive the same pair, 7.5 to g and -7.5 to h, which keeps
        // their scales symmetric about zero and identical to each other.
        leftAxis.g(7.5f);
        leftAxis.h(-7.5f);
        leftAxis.G = true;
        leftAxis.j();
        leftAxis.i();

        YAxis rightAxis = getAxisRight();
        rightAxis.a(11f);
        rightAxis.e = Color.BLACK;
        rightAxis.g = Color.BLACK;
        rightAxis.c();
        rightAxis.g(7.5f);
        rightAxis.h(-7.5f);
        rightAxis.G = true;
        rightAxis.j();
        rightAxis.i();

        blackLeadDataSet = new l_2("Black lead", blackLeadEntries);
        // Both data sets set d to AxisDependency.RIGHT, so they are drawn against the right axis
        // configured above.
        blackLeadDataSet.d = YAxis.AxisDependency.RIGHT;
        blackLeadDataSet.i0();
        blackLeadDataSet.b0(Color.BLACK);
        ((e_2) blackLeadDataSet).t = Color.rgb(244, 117, 117);
        blackLeadDataSet.F = false;
        blackLeadDataSet.G = false;
        // The dash pattern is 6 px on and 10 px off with no phase offset. The white set uses the
        // same pattern and differs only in its label and colour.
        blackLeadDataSet.E = new DashPathEffect(new float[]{6f, 10f}, 0);

        whiteLeadDataSet = new l_2("White lead", whiteLeadEntries);
        whiteLeadDataSet.d = YAxis.AxisDependency.RIGHT;
        whiteLeadDataSet.i0();
        whiteLeadDataSet.b0(Color.WHITE);
        ((e_2) whiteLeadDataSet).t = Color.rgb(244, 117, 117);
        whiteLeadDataSet.F = false;
        whiteLeadDataSet.G = false;
        whiteLeadDataSet.E = new DashPathEffect(new float[]{6f, 10f}, 0);

        // Takes the text from a string resource so it follows the device language.
        setNoDataText(getContext().getString(R.string.mycomputer_analysis_loading));
        invalidate();
    }

    public ArrayList<SgfNode2> getGameNodes() {
        return gameNodes;
    }
}
