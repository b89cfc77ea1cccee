package cn.garlavik.aq.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

import app.analysis.ui.AnalysisState;
import cn.garlavik.aq.module.hawkeye.EngineRegistry;
import sgf.SgfNode;

import java.util.ArrayList;
import java.util.List;

/**
 * The report's AI-similarity chart over the whole game: for the game and each node of its main
 * line (nodes), the share of black's and of white's moves so far that matched the engine, in
 * percent, as the report's analysis of that node (EngineRegistry) holds it. A point's x is the
 * node's index in getElements().
 */
public class SimilarOverallChart extends LineChart {

    public final ArrayList<SgfNode> nodes = new ArrayList<>();
    public final ArrayList<Entry> blackEntries = new ArrayList<>();
    public final ArrayList<Entry> whiteEntries = new ArrayList<>();

    public SimilarOverallChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTouchEnabled(true);
        setHighlightPerTapEnabled(true);
        getDescription().setEnabled(false);
        getLegend().setEnabled(false);
        YAxis leftAxis = getAxisLeft();
        leftAxis.setAxisMinimum(0);
        leftAxis.setAxisMaximum(100);
        YAxis rightAxis = getAxisRight();
        rightAxis.setAxisMinimum(0);
        rightAxis.setAxisMaximum(100);
    }

    public List<SgfNode> getElements() {
        return nodes;
    }

    /** Set by the report's winrate/score switch: the score's similarity is shown, as the title does. */
    public boolean score;

    /** The share of the side's matching moves at this node, in percent. */
    protected float valueOf(AnalysisState state, boolean black) {
        if (score) return (black ? state.blackScore : state.whiteScore) * 100;
        return (black ? state.blackWinrate : state.whiteWinrate) * 100;
    }

    /** Whether the node at this index gets a point. */
    protected boolean plots(int index) {
        return true;
    }

    /** Draws the nodes' values again; nodes with no analysis get no point. */
    public void refreshChart() {
        blackEntries.clear();
        whiteEntries.clear();
        for (int i = 0; i < nodes.size(); i++) {
            AnalysisState state = EngineRegistry.getEngine(nodes.get(i));
            if (state != null && plots(i)) {
                blackEntries.add(new Entry(i, valueOf(state, true)));
                whiteEntries.add(new Entry(i, valueOf(state, false)));
            }
        }
        LineDataSet black = new LineDataSet(blackEntries, "Black");
        black.setAxisDependency(YAxis.AxisDependency.LEFT);
        black.setColor(Color.BLACK);
        black.setDrawCircles(false);
        LineDataSet white = new LineDataSet(whiteEntries, "White");
        white.setAxisDependency(YAxis.AxisDependency.LEFT);
        white.setColor(Color.WHITE);
        white.setDrawCircles(false);
        setData(new LineData(black, white));
        notifyDataSetChanged();
        invalidate();
    }
}
