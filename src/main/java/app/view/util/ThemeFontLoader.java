/*
 * Loads the Typeface named by a theme attribute of a MaterialDialog's window context, and returns
 * null when the attribute has no resource id, the context is restricted, or loading throws; the
 * TypedArray is recycled in every case.
 */
package app.view.util;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.TypedValue;

public final class ThemeFontLoader {

    /**
     * attrId is unboxed, so it must be non-null.
     */
    public static Typeface loadThemeTypeface(com.afollestad.materialdialogs.MaterialDialog contextHolder, Integer attrId) {
        Intrinsics.checkNotNullParameter(contextHolder, "<this>");
        Context context = contextHolder.getWindowContext();
        TypedArray attrs = context.getTheme().obtainStyledAttributes(new int[] {attrId.intValue()});
        Intrinsics.checkNotNullExpressionValue(attrs, "obtainStyledAttributes(...)");
        try {
            Typeface result;
            int fontId = attrs.getResourceId(0, 0);
            // A resource id of 0 means the attribute did not resolve to a resource.
            if (fontId != 0) {
                try {
                    // Restricted contexts cannot load font resources
                    if (context.isRestricted()) {
                        result = null;
                    } else {
                        result = androidx.core.content.res.ResourcesCompat.getFont(context, fontId);
                    }
                } catch (Throwable th) {
                    th.printStackTrace();
                    result = null;
                }
            } else {
                result = null;
            }
            return result;
        } finally {
            attrs.recycle();
        }
    }
}
