/*
 * Opens a two-option picker for the heat map point order on a card tap. It converts the stored
 * boolean to an index and sends the pick to a PointOrderUpdater.
 */
package app.boardsettings;

import com.google.android.material.card.MaterialCardView;

import kotlin.jvm.functions.Function1;
import app.util3.Prefs;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class PointOrderClickHandler extends Lambda implements Function1 {
    public final SettingsCardHolder owner;

    public PointOrderClickHandler(SettingsCardHolder owner) {
        super(1);
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object o) {
        Intrinsics.checkNotNullParameter((MaterialCardView)o, "it");
        // True maps to index 0 and false to index 1, with unset counting as true; it uses the same
        // option list resource id as the next point visibility picker.
        final boolean unordered = !Prefs.sharedPreferences.getBoolean("KEY_POINT_ORDER", true);
        final SettingsCardHolder owner = this.owner;
        SettingsCardHolder.showOptionPicker(owner,
                2131886152,
                2130903060,
                unordered ? 1 : 0,
                new PointOrderUpdater(owner));

        return Unit.INSTANCE;
    }
}
