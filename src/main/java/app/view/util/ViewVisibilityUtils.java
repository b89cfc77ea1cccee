/*
 * Checks on views: whether the configuration lays out right to left, and whether a view is visible
 * and, for a button, also shows non-blank text.
 */
package app.view.util;

import kotlin.jvm.internal.Intrinsics;

import kotlin.text.StringsKt;

import android.view.View;
import android.widget.Button;

public final class ViewVisibilityUtils {
    public static final <T extends View> boolean isRtl(T t) {
        Intrinsics.checkNotNullParameter(t, "<this>");
        // Reads the resource configuration's direction, where 1 means right to left, not the
        // view's own resolved direction.
        return t.getResources().getConfiguration().getLayoutDirection() == 1;
    }

    public static final <T extends View> boolean isVisibleWithText(T t) {
        Intrinsics.checkNotNullParameter(t, "<this>");
        if (!(t instanceof Button)) {
            return t.getVisibility() == 0;
        }
        Button button = (Button) t;
        if (button.getVisibility() == 0) {
            CharSequence text = button.getText();
            Intrinsics.checkNotNullExpressionValue(text, "getText(...)");
            // A button whose text is only spaces trims to empty and counts as blank, so it is
            // treated as not visible.
            if (!StringsKt.isBlank(StringsKt.trim(text))) {
                return true;
            }
        }
        return false;
    }
}
