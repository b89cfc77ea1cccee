package app.view.util;

import L6.j_2;

import android.util.TypedValue;
import android.view.View;

public final class ViewDimens {

    public static final float dpToPx(View view, int dp) {
        j_2.f(view, "<this>");
        return TypedValue.applyDimension(1, dp, view.getResources().getDisplayMetrics());
    }
}
