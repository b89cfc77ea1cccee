/*
 * Opens the marker colour dialog on a card tap. It offers two colours with the stored one
 * preselected and sends the pick to a MarkerColorUpdater.
 */
package app.boardsettings;

import com.google.android.material.card.MaterialCardView;

import kotlin.jvm.functions.Function1;
import app.util3.Prefs;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class MarkerColorClickHandler extends Lambda implements Function1 {
    public final SettingsCardHolder owner;

    public MarkerColorClickHandler(SettingsCardHolder owner) {
        super(1);
        this.owner = owner;
    }

    @Override
    public final Object invoke(final Object o) {
        Intrinsics.checkNotNullParameter((MaterialCardView)o, "it");
        final int[] array = {-65536, -16777216};
        // The read default is the first palette entry, so an unset preference preselects it; this
        // key must match the one MarkerColorUpdater writes.
        final int selected = Prefs.getInt("KEY_MARKER_COLOR_V2", -65536);
        SettingsCardHolder.showColorDialog(this.owner, 2131886689, array, selected, new MarkerColorUpdater(this.owner));

        return Unit.INSTANCE;
    }
}
