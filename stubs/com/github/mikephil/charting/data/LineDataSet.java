// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart): a labelled list of entries drawn
// as one line, with the style settings the app uses.
package com.github.mikephil.charting.data;

import android.graphics.Color;
import android.graphics.DashPathEffect;

import com.github.mikephil.charting.components.YAxis;

import java.util.ArrayList;
import java.util.List;

public class LineDataSet {
    private final List<Entry> values;
    private String label;
    private final List<Integer> colors = new ArrayList<>();
    private int highLightColor = Color.rgb(255, 187, 115);
    private YAxis.AxisDependency axisDependency = YAxis.AxisDependency.LEFT;
    private boolean visible = true;
    private boolean drawValues = true;
    private boolean drawCircles = true;
    private boolean drawCircleHole = true;
    private boolean highlightEnabled = true;
    private float lineWidth = 2.5f;
    private DashPathEffect dashPathEffect;

    public LineDataSet(List<Entry> yVals, String label) {
        this.values = yVals == null ? new ArrayList<>() : yVals;
        this.label = label;
        colors.add(Color.rgb(140, 234, 255));
    }

    public List<Entry> getValues() { return values; }

    public int getEntryCount() { return values.size(); }

    public Entry getEntryForIndex(int index) { return values.get(index); }

    public boolean addEntry(Entry e) { return values.add(e); }

    public void clear() { values.clear(); }

    public String getLabel() { return label; }

    public void setLabel(String label) { this.label = label; }

    public void setColor(int color) {
        colors.clear();
        colors.add(color);
    }

    public int getColor() { return colors.get(0); }

    public void setHighLightColor(int color) { highLightColor = color; }

    public int getHighLightColor() { return highLightColor; }

    public void setAxisDependency(YAxis.AxisDependency dependency) { axisDependency = dependency; }

    public YAxis.AxisDependency getAxisDependency() { return axisDependency; }

    public void setVisible(boolean visible) { this.visible = visible; }

    public boolean isVisible() { return visible; }

    public void setDrawValues(boolean enabled) { drawValues = enabled; }

    public boolean isDrawValuesEnabled() { return drawValues; }

    public void setDrawCircles(boolean enabled) { drawCircles = enabled; }

    public boolean isDrawCirclesEnabled() { return drawCircles; }

    public void setDrawCircleHole(boolean enabled) { drawCircleHole = enabled; }

    public void setHighlightEnabled(boolean enabled) { highlightEnabled = enabled; }

    public boolean isHighlightEnabled() { return highlightEnabled; }

    /** Line width in dp, kept between 0.2 and 10 as the library does. */
    public void setLineWidth(float width) { lineWidth = Math.max(0.2f, Math.min(10f, width)); }

    public float getLineWidth() { return lineWidth; }

    public void enableDashedLine(float lineLength, float spaceLength, float phase) {
        dashPathEffect = new DashPathEffect(new float[]{lineLength, spaceLength}, phase);
    }

    public void disableDashedLine() { dashPathEffect = null; }

    public DashPathEffect getDashPathEffect() { return dashPathEffect; }
}
