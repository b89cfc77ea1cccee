/*
 * Computes shadow offsets for a Drawable subclass, optionally widened by the part of a corner
 * radius that a 45-degree diagonal leaves uncovered.
 */
package app.graphics;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.drawable.Drawable;

public final class ShadowDrawable extends Drawable {
    public static final double COS_45 = Math.cos(Math.toRadians(45));

    /**
     * With corners, adds (1 - cos 45°) ≈ 0.293 of radius, so size 4 and radius 8 give about 6.34;
     * without corners, size comes back unchanged.
     */
    public static float computeOffset(float size, float radius, boolean includeCorners) {
        return includeCorners ? (float) (size + ((1.0 - COS_45) * radius)) : size;
    }

    public static float computeScaledOffset(float size, float radius, boolean includeCorners) {
        // Scales size by 1.5 before adding the same corner term, so size 4 and radius 8 give 6 +
        // 2.34 ≈ 8.34.
        float scaled = size * 1.5f;
        return includeCorners ? (float) (scaled + ((1.0 - COS_45) * radius)) : scaled;
    }

    public void draw(Canvas canvas) {
        throw null;
    }

    public void setAlpha(int alpha) {
        throw null;
    }

    public void setColorFilter(ColorFilter colorFilter) {
        throw null;
    }

    public int getOpacity() {
        throw null;
    }
}
