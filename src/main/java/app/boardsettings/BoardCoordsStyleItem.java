/*
 * Click action for the board-coordinates card. It opens the picker over board_coords_styles with
 * the stored KEY_BOARD_COORDS_STYLE index preselected, and sends the pick to
 * BoardCoordsStyleHandler.
 */
package app.boardsettings;

import cn.garlavik.aq.R;

import com.google.android.material.card.MaterialCardView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.util3.Prefs;

public final class BoardCoordsStyleItem extends Lambda<Unit> implements Function1<MaterialCardView, Unit> {
    public final SettingsCardHolder screen;

    public BoardCoordsStyleItem(SettingsCardHolder screen) {
        super(1);
        this.screen = screen;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Unit invoke(MaterialCardView card) {
        MaterialCardView cardView = card;
        Intrinsics.checkNotNullParameter(cardView, "it");
        // When the key is unset, entry 0 is preselected, the same default the handler uses when it
        // reads the style back.
        SettingsCardHolder.showOptionPicker(this.screen, R.string.board_settings_board_coords, R.array.board_coords_styles, Prefs.getInt("KEY_BOARD_COORDS_STYLE", 0), new BoardCoordsStyleHandler(this.screen));
        return Unit.INSTANCE;
    }
}
