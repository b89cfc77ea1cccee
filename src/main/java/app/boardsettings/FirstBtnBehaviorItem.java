/*
 * Click action for the first-button-behavior card. It opens the picker over
 * first_btn_behavior_names with the saved KEY_FIRST_BTN_BEHAVIOR index preselected, and routes the
 * pick to FirstBtnBehaviorHandler.
 */
package app.boardsettings;

import cn.garlavik.aq.R;

import com.google.android.material.card.MaterialCardView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.util3.Prefs;

public final class FirstBtnBehaviorItem extends Lambda<Unit> implements Function1<MaterialCardView, Unit> {
    public final SettingsCardHolder screen;

    public FirstBtnBehaviorItem(SettingsCardHolder screen) {
        super(1);
        this.screen = screen;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Unit invoke(MaterialCardView card) {
        MaterialCardView cardView = card;
        Intrinsics.checkNotNullParameter(cardView, "it");
        // An unset key preselects entry 0.
        SettingsCardHolder.showOptionPicker(this.screen, R.string.board_settings_first_btn_behavior, R.array.first_btn_behavior_names, Prefs.getInt("KEY_FIRST_BTN_BEHAVIOR", 0), new FirstBtnBehaviorHandler(this.screen));
        return Unit.INSTANCE;
    }
}
