package app.view.util;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.TypedValue;

public final class ThemeFontLoader {

    public static Typeface loadThemeTypeface(P2.e_2 contextHolder, Integer attrId) {
        Intrinsics.checkNotNullParameter(contextHolder, "<this>");
        Context context = contextHolder.a;
        TypedArray attrs = context.getTheme().obtainStyledAttributes(new int[] {attrId.intValue()});
        Intrinsics.checkNotNullExpressionValue(attrs, "obtainStyledAttributes(...)");
        try {
            Typeface result;
            int fontId = attrs.getResourceId(0, 0);
            if (fontId != 0) {
                try {
                    // Restricted contexts cannot load font resources
                    if (context.isRestricted()) {
                        result = null;
                    } else {
                        result = G.g_2.b(context, fontId, new TypedValue(), 0, null, false, false);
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
