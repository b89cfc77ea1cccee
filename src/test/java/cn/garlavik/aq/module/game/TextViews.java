package cn.garlavik.aq.module.game;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/** Looks for a text among the text views of a view tree (a dialog's window). */
public final class TextViews {
    private TextViews() {}

    public static boolean contain(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (contain(group.getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
