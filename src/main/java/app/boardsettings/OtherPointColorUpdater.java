/*
 * Applies a picked colour for the remaining heat map points: it stores it, writes its formatted
 * name and a 12 dp swatch onto the label, and passes it to the heat map view. Each view goes
 * through the Kotlin lateinit intrinsic, which throws if the view is not bound.
 */
package app.boardsettings;

import android.graphics.drawable.ColorDrawable;

import kotlin.jvm.functions.Function1;
import app.util.GoUtils;
import app.util3.ColorNames;
import app.util3.Prefs;
import cn.garlavik.lib.go.view.HeatMapView;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class OtherPointColorUpdater extends Lambda implements Function1 {
    public final SettingsCardHolder owner;

    public OtherPointColorUpdater(final SettingsCardHolder owner) {
        super(1);
        this.owner = owner;
    }

    @Override
    public final Object invoke(final Object o) {
        final int intValue = ((Number)o).intValue();
        // The value is saved before any lateinit check, so a missing view makes the intrinsic
        // throw only after the preference is written.
        Prefs.putInt(intValue, "KEY_OTHER_POINT_COLOR");

        final SettingsCardHolder owner = this.owner;

        if (owner.otherPointsColorTxt == null) {
            Intrinsics.throwUninitializedPropertyAccessException("otherPointsColorTxt");
            throw null;
        }
        owner.otherPointsColorTxt.setText(ColorNames.format(intValue));

        if (owner.otherPointsColorTxt == null) {
            Intrinsics.throwUninitializedPropertyAccessException("otherPointsColorTxt");
            throw null;
        }

        final ColorDrawable colorDrawable = new ColorDrawable(intValue);
        // A ColorDrawable has no size of its own and the relative compound setter uses existing
        // bounds, so a fixed square is set first.
        colorDrawable.setBounds(0, 0, GoUtils.dpToPx(12), GoUtils.dpToPx(12));
        final Unit unit = Unit.INSTANCE;
        owner.otherPointsColorTxt.setCompoundDrawablesRelative(null, null, colorDrawable, null);

        final HeatMapView heatMapView = owner.heatMapView;
        if (heatMapView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("heatMapView");
            throw null;
        }
        // The heat map receives the same ARGB integer that was stored.
        heatMapView.setOtherPointColor(intValue);

        return Unit.INSTANCE;
    }
}
