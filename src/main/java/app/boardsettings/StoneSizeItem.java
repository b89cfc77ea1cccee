/*
 * Click action for the stone-size card. It opens the picker over stone_sizes with the stored
 * KEY_STONE_SIZE index preselected, and sends the pick to StoneSizeHandler.
 */
package app.boardsettings;

import cn.garlavik.aq.R;

import com.google.android.material.card.MaterialCardView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.util3.Prefs;

public final class StoneSizeItem extends Lambda<Unit> implements Function1<MaterialCardView, Unit> {
    public final SettingsCardHolder screen;

    public StoneSizeItem(SettingsCardHolder screen) {
        super(1);
        this.screen = screen;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Unit invoke(MaterialCardView card) {
        MaterialCardView cardView = card;
        Intrinsics.checkNotNullParameter(cardView, "it");
        // An unset key preselects entry 2, which StoneSizeHandler maps to a stone space of 4.
        SettingsCardHolder.showOptionPicker(this.screen, R.string.board_settings_stone_size, R.array.stone_sizes, Prefs.getInt("KEY_STONE_SIZE", 2), new StoneSizeHandler(this.screen));
        return Unit.INSTANCE;
    }
}
