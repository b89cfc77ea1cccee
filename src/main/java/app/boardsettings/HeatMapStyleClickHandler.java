/*
 * Opens a single-choice picker for the heat map style when its card is tapped. It preselects the
 * stored index and passes the pick to a HeatMapStyleUpdater.
 */
package app.boardsettings;

import com.google.android.material.card.MaterialCardView;

import kotlin.jvm.functions.Function1;
import app.util3.Prefs;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class HeatMapStyleClickHandler extends Lambda implements Function1 {
    public final SettingsCardHolder owner;

    public HeatMapStyleClickHandler(SettingsCardHolder owner) {
        super(1);
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object o) {
        Intrinsics.checkNotNullParameter((MaterialCardView)o, "it");
        // The stored value is the picker index itself, 0 if unset, which selects the first option;
        // HeatMapStyleUpdater writes the same index back.
        final int selected = Prefs.getInt("KEY_HEAT_MAP_STYLE", 0);
        final SettingsCardHolder owner = this.owner;
        SettingsCardHolder.showOptionPicker(owner,
                2131886153,
                2130903040,
                selected,
                new HeatMapStyleUpdater(owner));

        return Unit.INSTANCE;
    }
}
