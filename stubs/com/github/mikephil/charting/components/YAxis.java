// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart): a vertical axis, left or right.
package com.github.mikephil.charting.components;

import android.graphics.Color;

public class YAxis extends AxisBase {
    public enum AxisDependency { LEFT, RIGHT }

    private final AxisDependency mAxisDependency;
    private boolean mDrawZeroLine = false;
    private int mZeroLineColor = Color.GRAY;
    private boolean mInverted = false;

    public YAxis() {
        this(AxisDependency.LEFT);
    }

    /**
     * The y offset stays at the inherited 5 here; the library's YAxis constructors set it to 0.
     */
    public YAxis(AxisDependency position) {
        mAxisDependency = position;
    }

    public AxisDependency getAxisDependency() { return mAxisDependency; }

    public void setDrawZeroLine(boolean enabled) { mDrawZeroLine = enabled; }

    public boolean isDrawZeroLineEnabled() { return mDrawZeroLine; }

    public void setZeroLineColor(int color) { mZeroLineColor = color; }

    public int getZeroLineColor() { return mZeroLineColor; }

    public void setInverted(boolean enabled) { mInverted = enabled; }

    public boolean isInverted() { return mInverted; }
}
