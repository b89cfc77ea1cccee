/*
 * Click action for the display-multiple card. It opens the picker over tts_status_names with the
 * entry for the stored KEY_DISPLAY_MULTIPLE_1 boolean preselected, and sends the pick to
 * DisplayMultiple1Handler.
 */
package app.boardsettings;

import cn.garlavik.aq.R;

import com.google.android.material.card.MaterialCardView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.util3.Prefs;

public final class DisplayMultiple1Item extends Lambda<Unit> implements Function1<MaterialCardView, Unit> {
    public final SettingsCardHolder screen;

    public DisplayMultiple1Item(SettingsCardHolder screen) {
        super(1);
        this.screen = screen;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Unit invoke(MaterialCardView card) {
        MaterialCardView cardView = card;
        Intrinsics.checkNotNullParameter(cardView, "it");
        // Stored true preselects entry 0, while stored false or no value preselects entry 1. This
        // matches the handler, which treats only index 0 as true.
        boolean disabled = !Prefs.sharedPreferences.getBoolean("KEY_DISPLAY_MULTIPLE_1", false);
        SettingsCardHolder.showOptionPicker(this.screen, R.string.board_settings_display_multiple, R.array.tts_status_names, disabled ? 1 : 0, new DisplayMultiple1Handler(this.screen));
        return Unit.INSTANCE;
    }
}
