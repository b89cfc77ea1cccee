/*
 * Shows the colour dialog for the third heat map point on a card tap. It offers the shared
 * four-colour palette with the stored one preselected and sends the pick to a
 * ThirdPointColorUpdater.
 */
package app.boardsettings;

import android.graphics.Color;

import com.google.android.material.card.MaterialCardView;

import kotlin.jvm.functions.Function1;
import app.util3.Prefs;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class ThirdPointColorClickHandler extends Lambda implements Function1 {
    public final SettingsCardHolder owner;

    public ThirdPointColorClickHandler(SettingsCardHolder owner) {
        super(1);
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object o) {
        Intrinsics.checkNotNullParameter((MaterialCardView)o, "it");
        final int[] array = {-256, -16711936, -16711681, Color.parseColor("#FFC88C32")};
        // The read default is the third palette entry, so an unset preference preselects it.
        final int selected = Prefs.getInt("KEY_THIRD_POINT_COLOR", -16711681);
        final SettingsCardHolder owner = this.owner;
        SettingsCardHolder.showColorDialog(owner,
                2131887084,
                array,
                selected,
                new ThirdPointColorUpdater(owner));

        return Unit.INSTANCE;
    }
}
