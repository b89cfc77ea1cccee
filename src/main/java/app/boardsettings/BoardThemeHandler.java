/*
 * Handles a pick from the board theme list. Entry 0 opens a color dialog and leaves all saving and
 * labelling to BoardThemeChangeHandler, so KEY_BOARD_THEME stays unchanged until a color is
 * reported. Any other entry is saved at once, its text replaces blackLabel's, the label's compound
 * drawables are cleared and the board theme is reapplied.
 */
package app.boardsettings;

import cn.garlavik.aq.R;

import android.graphics.Color;
import android.widget.TextView;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.util3.Prefs;

public final class BoardThemeHandler extends Lambda<Unit> implements Function2<Number, CharSequence, Unit> {
    public final SettingsCardHolder screen;

    public BoardThemeHandler(SettingsCardHolder screen) {
        super(2);
        this.screen = screen;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Unit invoke(Number num, CharSequence charSequence) {
        invoke(num.intValue(), charSequence);
        return Unit.INSTANCE;
    }

    public final void invoke(int index, CharSequence text) {
        Intrinsics.checkNotNullParameter(text, "text");
        if (index == 0) {
            // The dialog offers three preset colors and is seeded with the current
            // KEY_BOARD_COLOR, using -1 when unset. The index and text travel inside the change
            // handler so it can save and label them later.
            SettingsCardHolder.showColorDialog(this.screen, R.string.board_settings_color, new int[]{-1, Color.parseColor("#FFB9BEC3"), Color.parseColor("#FFD9984D")}, Prefs.getInt("KEY_BOARD_COLOR", -1), new BoardThemeChangeHandler(index, this.screen, text));
            return;
        }
        Prefs.putInt(index, "KEY_BOARD_THEME");
        TextView textView = this.screen.blackLabel;
        if (textView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("boardImageTxt");
            throw null;
        }
        textView.setText(text);
        TextView textView2 = this.screen.blackLabel;
        if (textView2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("boardImageTxt");
            throw null;
        }
        // Clears the label's drawables, so a preset theme shows as text only.
        textView2.setCompoundDrawables(null, null, null, null);
        this.screen.applyBoardTheme();
    }
}
