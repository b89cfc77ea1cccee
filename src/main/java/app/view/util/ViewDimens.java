/*
 * Converts a dp count to pixels with the view's display density; unit 1 is dip, so 16 dp at
 * density 2.0 gives 32.0.
 */
package app.view.util;

import kotlin.jvm.internal.Intrinsics;

import android.util.TypedValue;
import android.view.View;

public final class ViewDimens {

    public static final float dpToPx(View view, int dp) {
        Intrinsics.checkNotNullParameter(view, "<this>");
        return TypedValue.applyDimension(1, dp, view.getResources().getDisplayMetrics());
    }
}
