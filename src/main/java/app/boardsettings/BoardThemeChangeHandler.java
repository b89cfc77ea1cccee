/*
 * Completes the custom-color path of the board theme setting once the color dialog reports a
 * color. It saves the captured theme index and the color, sets blackLabel to the theme text
 * followed by the color's name, and puts a small swatch of that color at the label's end. It then
 * asks the screen to reapply the board theme.
 */
package app.boardsettings;

import android.graphics.drawable.ColorDrawable;
import android.widget.TextView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.util.GoUtils;
import app.util3.ColorNames;
import app.util3.Prefs;

public final class BoardThemeChangeHandler extends Lambda<Unit> implements Function1<Number, Unit> {
    /**
     * The entry text and index come from BoardThemeHandler when it opens the dialog, so they are
     * saved only once a color arrives.
     */
    public final CharSequence text;
    public final SettingsCardHolder screen;
    public final int themeIndex;

    public BoardThemeChangeHandler(int themeIndex, SettingsCardHolder screen, CharSequence text) {
        super(1);
        this.themeIndex = themeIndex;
        this.screen = screen;
        this.text = text;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Unit invoke(Number value) {
        int color = value.intValue();
        Prefs.putInt(this.themeIndex, "KEY_BOARD_THEME");
        Prefs.putInt(color, "KEY_BOARD_COLOR");
        TextView textView = this.screen.blackLabel;
        if (textView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("boardImageTxt");
            throw null;
        }
        String colorName = ColorNames.getName(color);
        // For example, theme text "A" and a color name "B" produce the label "A B".
        textView.setText(this.text + " " + colorName);
        TextView textView2 = this.screen.blackLabel;
        if (textView2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("boardImageTxt");
            throw null;
        }
        ColorDrawable drawable = new ColorDrawable(color);
        // setCompoundDrawablesRelative draws a drawable at its own bounds, and a ColorDrawable has
        // no intrinsic size. Without this 12dp square the swatch would have no area.
        drawable.setBounds(0, 0, GoUtils.dpToPx(12), GoUtils.dpToPx(12));
        textView2.setCompoundDrawablesRelative(null, null, drawable, null);
        // This is called last, after both keys and the label have been updated.
        this.screen.applyBoardTheme();
        return Unit.INSTANCE;
    }
}
