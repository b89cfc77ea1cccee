/*
 * Applies a picked marker colour: it stores it under the key the click handler reads, shows the
 * colour's formatted name with a 12 dp swatch next to the label, and sets it as the board view's
 * marker colour. Each view is checked through the Kotlin lateinit intrinsic first.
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

public final class MarkerColorUpdater extends Lambda implements Function1 {
    public final SettingsCardHolder owner;

    public MarkerColorUpdater(final SettingsCardHolder owner) {
        super(1);
        this.owner = owner;
    }

    @Override
    public final Object invoke(final Object o) {
        final int intValue = ((Number)o).intValue();
        // Saving comes before the view checks, so the colour persists even if a view is not yet
        // bound and the intrinsic throws.
        Prefs.putInt(intValue, "KEY_MARKER_COLOR_V2");

        SettingsCardHolder owner = this.owner;

        if (owner.markerColorTxt == null) {
            Intrinsics.throwUninitializedPropertyAccessException("markerColorTxt");
            throw null;
        }
        owner.markerColorTxt.setText(ColorNames.format(intValue));

        if (owner.markerColorTxt == null) {
            Intrinsics.throwUninitializedPropertyAccessException("markerColorTxt");
            throw null;
        }

        final ColorDrawable colorDrawable = new ColorDrawable(intValue);
        // Bounds are set by hand because the relative compound-drawable setter draws each drawable
        // at its existing bounds.
        colorDrawable.setBounds(0, 0, GoUtils.dpToPx(12), GoUtils.dpToPx(12));
        final Unit unit = Unit.INSTANCE;
        owner.markerColorTxt.setCompoundDrawablesRelative(null, null, colorDrawable, null);

        if (owner.boardView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("boardView");
            throw null;
        }
        // The board gets the same ARGB integer that was stored.
        owner.boardView.setMarkerColor(intValue);

        return Unit.INSTANCE;
    }
}
