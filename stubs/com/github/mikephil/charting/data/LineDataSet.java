// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart), which the registry doesn't serve:
// a list of entries drawn as one line, with the line's style settings.
package com.github.mikephil.charting.data;

import android.graphics.DashPathEffect;

import java.util.List;

public class LineDataSet extends BarLineScatterCandleBubbleDataSet<Entry> {
    private boolean drawCircles = true;
    private boolean drawCircleHole = true;
    private float lineWidth = 2.5f;
    private DashPathEffect dashPathEffect;

    public LineDataSet(List<Entry> yVals, String label) {
        super(yVals, label);
    }

    public void setDrawCircles(boolean enabled) { drawCircles = enabled; }

    public boolean isDrawCirclesEnabled() { return drawCircles; }

    public void setDrawCircleHole(boolean enabled) { drawCircleHole = enabled; }

    public boolean isDrawCircleHoleEnabled() { return drawCircleHole; }

    /** Line width in dp, kept between 0.2 and 10 as the library does. */
    public void setLineWidth(float width) { lineWidth = Math.max(0.2f, Math.min(10f, width)); }

    public float getLineWidth() { return lineWidth; }

    public void enableDashedLine(float lineLength, float spaceLength, float phase) {
        dashPathEffect = new DashPathEffect(new float[]{lineLength, spaceLength}, phase);
    }

    public void disableDashedLine() { dashPathEffect = null; }

    public DashPathEffect getDashPathEffect() { return dashPathEffect; }

    // i0() is what the app calls under the shrinker's name: a setter whose constant argument the
    // shrinker folded into the body. Which one, and with which value, is not known, so it keeps
    // the data set as it is.
    public void i0() { }
}
