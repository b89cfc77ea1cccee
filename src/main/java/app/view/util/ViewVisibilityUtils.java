package app.view.util;

import L6.j_2;

import S6.s_2;

import android.view.View;
import android.widget.Button;

public final class ViewVisibilityUtils {
    public static final <T extends View> boolean isRtl(T t) {
        j_2.f(t, "<this>");
        return t.getResources().getConfiguration().getLayoutDirection() == 1;
    }

    public static final <T extends View> boolean isVisibleWithText(T t) {
        j_2.f(t, "<this>");
        if (!(t instanceof Button)) {
            return t.getVisibility() == 0;
        }
        Button button = (Button) t;
        if (button.getVisibility() == 0) {
            CharSequence text = button.getText();
            j_2.e(text, "getText(...)");
            if (!s_2.e0(s_2.y0(text))) {
                return true;
            }
        }
        return false;
    }
}
