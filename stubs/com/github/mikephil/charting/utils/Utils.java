// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart), which the registry doesn't serve:
// the helper the app calls, converting density-independent pixels to pixels.
package com.github.mikephil.charting.utils;

import android.content.Context;
import android.content.res.Resources;

public final class Utils {
    private static float density = Resources.getSystem().getDisplayMetrics().density;

    private Utils() {}

    /** Remembers the density of this context's display. */
    public static void init(Context context) {
        density = context.getResources().getDisplayMetrics().density;
    }

    public static float convertDpToPixel(float dp) {
        return dp * density;
    }
}
