/*
 * Click action for the other-point color card. It opens the color dialog with a fixed palette,
 * seeds it with the stored KEY_OTHER_POINT_COLOR, and passes OtherPointColorUpdater to receive the
 * chosen color.
 */
package app.boardsettings;

import cn.garlavik.aq.R;

import android.graphics.Color;

import com.google.android.material.card.MaterialCardView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.util3.Prefs;

public final class OtherPointColorItem extends Lambda<Unit> implements Function1<MaterialCardView, Unit> {
    public final SettingsCardHolder screen;

    public OtherPointColorItem(SettingsCardHolder screen) {
        super(1);
        this.screen = screen;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Unit invoke(MaterialCardView card) {
        MaterialCardView cardView = card;
        Intrinsics.checkNotNullParameter(cardView, "it");
        // The fourth palette entry is the same color used below as the default, so an unset
        // preference still matches one of the offered choices.
        int[] color = {-256, -16711936, -16711681, Color.parseColor("#FFC88C32")};
        SettingsCardHolder.showColorDialog(this.screen, R.string.board_settings_other_point_color, color, Prefs.getInt("KEY_OTHER_POINT_COLOR", Color.parseColor("#FFC88C32")), new OtherPointColorUpdater(this.screen));
        return Unit.INSTANCE;
    }
}
