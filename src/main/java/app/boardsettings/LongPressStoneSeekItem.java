/*
 * Click action for the long-press-stone-seek card. It opens the picker over tts_status_names with
 * the entry for the stored KEY_LONG_PRESS_STONE_SEEK boolean preselected, and routes the pick to
 * LongPressStoneSeekHandler.
 */
package app.boardsettings;

import cn.garlavik.aq.R;

import com.google.android.material.card.MaterialCardView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.util3.Prefs;

public final class LongPressStoneSeekItem extends Lambda<Unit> implements Function1<MaterialCardView, Unit> {
    public final SettingsCardHolder screen;

    public LongPressStoneSeekItem(SettingsCardHolder screen) {
        super(1);
        this.screen = screen;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Unit invoke(MaterialCardView card) {
        MaterialCardView cardView = card;
        Intrinsics.checkNotNullParameter(cardView, "it");
        // Stored true preselects entry 0. Stored false, or no value, preselects entry 1, so the
        // picker agrees with what the handler would save.
        boolean disabled = !Prefs.sharedPreferences.getBoolean("KEY_LONG_PRESS_STONE_SEEK", false);
        SettingsCardHolder.showOptionPicker(this.screen, R.string.board_settings_long_press_stone_seek, R.array.tts_status_names, disabled ? 1 : 0, new LongPressStoneSeekHandler(this.screen));
        return Unit.INSTANCE;
    }
}
