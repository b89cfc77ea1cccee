/*
 * Shows the colour dialog for the second heat map point on a card tap. It offers the same four
 * colours as the first and third points, preselects the stored one and sends the pick to a
 * SecondPointColorUpdater.
 */
package app.boardsettings;

import android.graphics.Color;

import com.google.android.material.card.MaterialCardView;

import kotlin.jvm.functions.Function1;
import app.util3.Prefs;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class SecondPointColorClickHandler extends Lambda implements Function1 {
    public final SettingsCardHolder owner;

    public SecondPointColorClickHandler(SettingsCardHolder owner) {
        super(1);
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object o) {
        Intrinsics.checkNotNullParameter((MaterialCardView)o, "it");
        final int[] array = {-256, -16711936, -16711681, Color.parseColor("#FFC88C32")};
        // The read default is the second palette entry, so the first, second and third point
        // settings each start on a different colour.
        final int selected = Prefs.getInt("KEY_SECOND_POINT_COLOR", -16711936);
        final SettingsCardHolder owner = this.owner;
        SettingsCardHolder.showColorDialog(owner,
                2131886963,
                array,
                selected,
                new SecondPointColorUpdater(owner));

        return Unit.INSTANCE;
    }
}
