/*
 * Applies a picked second point colour: it saves it, shows its formatted name with a 12 dp swatch
 * beside the label, and hands the colour to the heat map view. Views are checked through the
 * Kotlin lateinit intrinsic, which throws if one is not bound yet.
 */
package app.boardsettings;

import android.graphics.drawable.ColorDrawable;

import kotlin.jvm.functions.Function1;
import app.util.GoUtils;
import app.util3.ColorNames;
import app.util3.Prefs;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class SecondPointColorUpdater extends Lambda implements Function1 {
    public final SettingsCardHolder owner;

    public SecondPointColorUpdater(final SettingsCardHolder owner) {
        super(1);
        this.owner = owner;
    }

    @Override
    public final Object invoke(final Object o) {
        final int intValue = ((Number)o).intValue();
        // The save happens before any view check, so the setting persists even when a view is
        // missing.
        Prefs.putInt(intValue, "KEY_SECOND_POINT_COLOR");
        SettingsCardHolder owner = this.owner;

        if (owner.secondPointColorTxt == null) {
            Intrinsics.throwUninitializedPropertyAccessException("secondPointColorTxt");
            throw null;
        }
        owner.secondPointColorTxt.setText(ColorNames.format(intValue));

        if (owner.secondPointColorTxt == null) {
            Intrinsics.throwUninitializedPropertyAccessException("secondPointColorTxt");
            throw null;
        }

        final ColorDrawable colorDrawable = new ColorDrawable(intValue);
        // The relative compound setter draws at existing bounds and a ColorDrawable has none, so a
        // fixed square size is set first.
        colorDrawable.setBounds(0, 0, GoUtils.dpToPx(12), GoUtils.dpToPx(12));
        final Unit unit = Unit.INSTANCE;
        owner.secondPointColorTxt.setCompoundDrawablesRelative(null, null, colorDrawable, null);

        if (owner.heatMapView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("heatMapView");
            throw null;
        }
        // The heat map receives the same ARGB integer just stored.
        owner.heatMapView.setSecondPointColor(intValue);

        return Unit.INSTANCE;
    }
}
