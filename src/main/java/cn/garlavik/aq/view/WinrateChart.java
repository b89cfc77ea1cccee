package cn.garlavik.aq.view;

import sgf.SgfNode2;

import O3.d_2;

import P3.h_2;
import P3.i;

import Q3.j_2;
import Q3.l_2;

import X3.f_2;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;

import java.util.ArrayList;

public class WinrateChart extends d_2 {

    public final l_2 blackDataSet;
    public final ArrayList<j_2> blackEntries = new ArrayList<>();
    public final l_2 whiteDataSet;
    public final ArrayList<j_2> whiteEntries = new ArrayList<>();
    public final ArrayList<SgfNode2> gameNodes = new ArrayList<>();

    public WinrateChart(Context context, AttributeSet attrs) {
        super(context, attrs);

        setTouchEnabled(true);
        setDragEnabled(true);
        setHighlightPerDragEnabled(false);
        setHighlightPerTapEnabled(true);
        setScaleEnabled(true);
        setPinchZoom(true);
        setBackgroundColor(0xff888888);

        getDescription().a = false;
        getLegend().a = false;

        h_2 xAxis = getXAxis();
        xAxis.a(11.0f);
        xAxis.e = Color.BLACK;
        xAxis.g = Color.BLACK;
        xAxis.c();
        xAxis.h(0);
        xAxis.G = h_2.a_2.BOTTOM;
        xAxis.F = true;
        xAxis.j();
        xAxis.c = f_2.c(1.0f);
        xAxis.i();

        i leftAxis = getAxisLeft();
        leftAxis.a(11.0f);
        leftAxis.e = Color.BLACK;
        leftAxis.r = false;
        leftAxis.g(100);
        leftAxis.h(0);
        leftAxis.G = true;
        leftAxis.j();
        leftAxis.i();

        i rightAxis = getAxisRight();
        rightAxis.a(11.0f);
        rightAxis.e = Color.BLACK;
        rightAxis.g = Color.BLACK;
        rightAxis.c();
        rightAxis.g(100);
        rightAxis.h(0);
        rightAxis.G = true;
        rightAxis.j();
        rightAxis.i();

        blackDataSet = new l_2("Black value", blackEntries);
        blackDataSet.d = i.a_2.LEFT;
        blackDataSet.i0();
        blackDataSet.b0(Color.BLACK);
        blackDataSet.t = Color.rgb(244, 117, 117);
        blackDataSet.F = false;
        blackDataSet.G = false;

        whiteDataSet = new l_2("White value", whiteEntries);
        whiteDataSet.d = i.a_2.LEFT;
        whiteDataSet.i0();
        whiteDataSet.b0(Color.WHITE);
        whiteDataSet.t = Color.rgb(244, 117, 117);
        whiteDataSet.F = false;
        whiteDataSet.G = false;

        setNoDataText(getContext().getString(2131886531));

        invalidate();
    }

    public ArrayList<SgfNode2> getGameNodes() {
        return gameNodes;
    }
}
