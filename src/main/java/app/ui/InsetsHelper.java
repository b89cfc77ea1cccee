/*
 * Static wrappers around two platform calls. One sets the mandatory system gesture insets on a
 * WindowInsets.Builder. The other saves a CoordinatorLayout's styled attribute data for view
 * inspection, using coordinatorLayoutStyle as the default attribute and no default style resource.
 */
package app.ui;

import cn.garlavik.aq.R;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Insets;
import android.util.AttributeSet;
import android.view.WindowInsets;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

public final class InsetsHelper {
    public static void applyMandatoryGestureInsets(WindowInsets.Builder builder, Insets mandatoryGestures) {
        builder.setMandatorySystemGestureInsets(mandatoryGestures);
    }

    public static void saveStyleableAttributes(CoordinatorLayout layout, Context context, int[] attrs, AttributeSet attrSet, TypedArray a) {
        layout.saveAttributeDataForStyleable(context, attrs, attrSet, a, R.attr.coordinatorLayoutStyle, 0);
    }
}
