/*
 * Handles text entered for the win-rate change threshold. It turns the text into an int, shows
 * that int in the screen's fourthText view and saves it under KEY_WINRATE_CHANGE_THRESHOLD.
 */
package app.boardsettings;

import android.widget.TextView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.util2.Format;
import app.util3.Prefs;

public final class WinrateThresholdHandler extends Lambda<Unit> implements Function1<CharSequence, Unit> {
    public final SettingsCardHolder screen;

    public WinrateThresholdHandler(SettingsCardHolder screen) {
        super(1);
        this.screen = screen;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Unit invoke(CharSequence value) {
        Intrinsics.checkNotNullParameter(value, "it");
        TextView textView = this.screen.fourthText;
        // If the view is unassigned, this throws UninitializedPropertyAccessException naming
        // winrateChangeThresholdTxt before any parsing or saving.
        if (textView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("winrateChangeThresholdTxt");
            throw null;
        }
        // The input is converted to a String and parsed by Format.parseIntOr, with 15 passed as
        // the other argument.
        int threshold = Format.parseIntOr(15, String.valueOf(value));
        // The parsed int, not the raw input, is shown and then saved, so the label and the stored
        // value always agree.
        textView.setText(String.valueOf(threshold));
        Prefs.putInt(threshold, "KEY_WINRATE_CHANGE_THRESHOLD");
        return Unit.INSTANCE;
    }
}
