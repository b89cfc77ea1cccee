/*
 * Receives the picked heat map style as an index plus its display text. It stores the index, shows
 * the text on the style label and applies the style to the heat map view.
 */
package app.boardsettings;

import kotlin.jvm.functions.Function2;
import app.util3.Prefs;
import cn.garlavik.lib.go.view.HeatMapView;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class HeatMapStyleUpdater extends Lambda implements Function2 {
    public final SettingsCardHolder owner;

    public HeatMapStyleUpdater(final SettingsCardHolder owner) {
        super(2);
        this.owner = owner;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        final int intValue = ((Number)o).intValue();

        final CharSequence s = (CharSequence)o2;
        Intrinsics.checkNotNullParameter(s, "text");
        // The index is saved before the view checks, and the style applied below is read back from
        // Prefs with 0 as the read default, so the view follows the persisted value.
        Prefs.putInt(intValue, "KEY_HEAT_MAP_STYLE");

        SettingsCardHolder owner = this.owner;

        if (owner.pointStyleTxt == null) {
            Intrinsics.throwUninitializedPropertyAccessException("pointStyleTxt");
            throw null;
        }
        // The label shows the picker's own text, not a name derived from the index.
        owner.pointStyleTxt.setText(s);

        final HeatMapView heatMapView = owner.heatMapView;
        if (heatMapView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("heatMapView");
            throw null;
        }

        final int heatmapStyle = Prefs.getInt("KEY_HEAT_MAP_STYLE", 0);
        heatMapView.setHeatMapStyle(heatmapStyle);

        return Unit.INSTANCE;
    }
}
