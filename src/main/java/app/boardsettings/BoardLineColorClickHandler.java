/*
 * Opens the board line colour dialog when its settings card is tapped. It offers two colours,
 * preselects the stored one and hands the pick to a BoardLineColorSetter for the same owner.
 */
package app.boardsettings;

import com.google.android.material.card.MaterialCardView;

import kotlin.jvm.functions.Function1;
import app.util3.Prefs;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class BoardLineColorClickHandler extends Lambda implements Function1 {
    public final SettingsCardHolder owner;

    public BoardLineColorClickHandler(final SettingsCardHolder owner) {
        super(1);
        this.owner = owner;
    }

    @Override
    public final Object invoke(final Object o) {
        // The cast and null check throw if the callback is given anything other than a non-null
        // card.
        Intrinsics.checkNotNullParameter((MaterialCardView)o, "it");
        final int[] array = {-16777216, -1};
        // The read default is the first palette entry, so with nothing stored the first swatch is
        // preselected.
        final int selected = Prefs.getInt("KEY_BOARD_LINE_COLOR", -16777216);
        SettingsCardHolder.showColorDialog(this.owner, 2131886230, array, selected, new BoardLineColorSetter(this.owner));

        return Unit.INSTANCE;
    }
}
