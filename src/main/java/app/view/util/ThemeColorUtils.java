/*
 * Helpers that resolve colors, drawables and dimensions from a Context's theme and resources and
 * apply them to views. The color appliers go through resolveThemeColor$default to
 * resolveThemeColor, where a resolved 0 means the view's color is left as it is. Each TypedArray
 * is recycled in a finally block, so it is released even when reading or a fallback throws.
 */
package app.view.util;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

public final class ThemeColorUtils {

    /**
     * Singleton through which the static applyTextColors reaches the instance method
     * applyTextAndHintColors.
     */
    public static final ThemeColorUtils INSTANCE = new ThemeColorUtils();

    public static int getDimensionPixelSizeOf(View view, int dimen) {
        Intrinsics.checkNotNullParameter(view, "<this>");
        return view.getContext().getResources().getDimensionPixelSize(dimen);
    }

    /**
     * Alpha is ignored; brightness weighs red, green and blue by 0.299, 0.587 and 0.114, scaled to
     * 0..1, and darkness is one minus that. Example: with darkness 0.5, opaque black scores 1 and
     * is dark, while opaque white scores 0 and is not. A color of 0 always counts as not dark.
     */
    public static boolean isColorDark(double darkness, int color) {
        if (color == 0) {
            return false;
        }
        boolean dark = (1 - (((Color.blue(color) * 0.114d) + ((Color.green(color) * 0.587d) + (Color.red(color) * 0.299d))) / 255)) >= darkness;
        return dark;
    }

    public static void applyTextColors(TextView textView, Context context, Integer colorAttr) {
        // Passes a null hint attribute, so the hint color is left untouched.
        INSTANCE.applyTextAndHintColors(textView, context, colorAttr, null);
    }

    public static int resolveThemeColor(
            Context context,
            Integer colorRes,
            Integer colorAttr,
            kotlin.jvm.functions.Function0 androidFallback) {
        Intrinsics.checkNotNullParameter(context, "context");
        // A theme attribute, when given, takes priority and colorRes is not consulted.
        if (colorAttr != null) {
            TypedArray typedArray = context.getTheme().obtainStyledAttributes(new int[]{colorAttr.intValue()});
            Intrinsics.checkNotNullExpressionValue(typedArray, "obtainStyledAttributes(...)");
            try {
                int resolved = typedArray.getColor(0, 0);
                // A resolved 0, from a missing attribute or a transparent color, switches to the
                // fallback when one exists; without one, 0 is returned.
                return (resolved == 0 && androidFallback != null) ? ((Number) androidFallback.invoke()).intValue() : resolved;
            } finally {
                typedArray.recycle();
            }
        }
        return androidx.core.content.ContextCompat.getColor(context, colorRes != null ? colorRes.intValue() : 0);
    }

    // Bits 2, 4 and 8 of mask replace the matching argument with null.
    public static int resolveThemeColor$default(
            ThemeColorUtils thisObj,
            Context context,
            Integer colorRes,
            Integer colorAttr,
            kotlin.jvm.functions.Function0 androidRes,
            int mask) {
        // Bit 1 and thisObj have no effect; context is always passed through.
        if ((mask & 2) != 0) {
            colorRes = null;
        }

        if ((mask & 4) != 0) {
            colorAttr = null;
        }

        if ((mask & 8) != 0) {
            androidRes = null;
        }

        return resolveThemeColor(context, colorRes, colorAttr, androidRes);
    }

    public final void applyTextAndHintColors(
            TextView view,
            Context context,
            Integer colorAttr,
            Integer hintColorAttr) {
        Intrinsics.checkNotNullParameter(context, "context");
        if (view == null || (colorAttr == null && hintColorAttr == null)) {
            return;
        }
        if (colorAttr != null) {
            // Mask 10 sets bits 2 and 8, so only the theme attribute is used, with no color
            // resource and no fallback; a 0 result keeps the view's current text color.
            int resolvedTextColor = resolveThemeColor$default(this, context, null, colorAttr, null, 10);
            if (resolvedTextColor != 0) {
                view.setTextColor(resolvedTextColor);
            }
        }
        if (hintColorAttr != null) {
            int resolvedHintColor = resolveThemeColor$default(this, context, null, hintColorAttr, null, 10);
            if (resolvedHintColor != 0) {
                view.setHintTextColor(resolvedHintColor);
            }
        }
    }

    public static Drawable getThemeDrawable(Context context, Integer drawableAttr) {
        // drawableAttr is unboxed here, so it must be non-null; getDrawable yields null when the
        // attribute is not defined in the theme.
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(new int[]{drawableAttr.intValue()});
        Intrinsics.checkNotNullExpressionValue(typedArray, "obtainStyledAttributes(...)");
        try {
            return typedArray.getDrawable(0);
        } finally {
            typedArray.recycle();
        }
    }

    // Bits 1, 2, 4 and 8 of mask keep the view's current left, top, right and bottom padding.
    public static void setPaddingIfChanged(View view, int l2, int t, int r, int b2, int mask) {
        int l3;
        int t2;
        int r2;
        int b3;
        if ((mask & 1) != 0) {
            if (view != null) {
                l3 = view.getPaddingLeft();
            } else {
                l3 = 0;
            }
        } else {
            l3 = l2;
        }

        if ((mask & 2) != 0) {
            if (view != null) {
                t2 = view.getPaddingTop();
            } else {
                t2 = 0;
            }
        } else {
            t2 = t;
        }

        if ((mask & 4) != 0) {
            if (view != null) {
                r2 = view.getPaddingRight();
            } else {
                r2 = 0;
            }
        } else {
            r2 = r;
        }

        if ((mask & 8) != 0) {
            if (view != null) {
                b3 = view.getPaddingBottom();
            } else {
                b3 = 0;
            }
        } else {
            b3 = b2;
        }

        // setPadding runs only when some side differs from the current padding, and never for a
        // null view. Example: with padding 4 on every side, l2 8 and mask 14 keep top, right and
        // bottom, giving 8, 4, 4, 4, so the padding is set.
        if (view == null || l3 != view.getPaddingLeft() || t2 != view.getPaddingTop() || r2 != view.getPaddingRight() || b3 != view.getPaddingBottom()) {
            if (view != null) {
                view.setPadding(l3, t2, r2, b3);
            }
            return;
        }
        return;
    }
}
