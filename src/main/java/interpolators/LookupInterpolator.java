/*
 * Maps time in [0,1] onto a table of evenly spaced samples that the subclass supplies, using the
 * two samples on either side of the given time.
 */
package interpolators;

import android.view.animation.Interpolator;

public abstract class LookupInterpolator implements Interpolator {

    public final float[] values;
    public final float step;

    public LookupInterpolator(float[] values) {
        this.values = values;
        // Spacing between samples on the time axis; 5 values give 0.25. It is finite only when
        // values holds at least two entries.
        step = 1f / (values.length - 1);
    }

    @Override
    public final float getInterpolation(float time) {
        if (time >= 1f) return 1f;
        if (time <= 0f) return 0f;
        int xIndex = Math.min((int) ((values.length - 1) * time), values.length - 2);
        // With 5 values and time 0.6: xIndex = min(2, 3) = 2 and xFraction = (0.6 - 0.5) / 0.25 =
        // 0.4, so values[2] and values[3] are used.
        float xFraction = (time - (xIndex * step)) / step;
        float start = values[xIndex];
        float end = values[xIndex + 1];
        return (end - start) * xFraction + start;
    }
}
