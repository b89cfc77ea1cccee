/*
 * Stores the point order choice as a boolean, with index 0 meaning true, and shows the picker text
 * on the label. It then passes the read-back value to the heat map's draw order setter.
 */
package app.boardsettings;

import kotlin.jvm.functions.Function2;
import app.util3.Prefs;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class PointOrderUpdater extends Lambda implements Function2 {
    public final SettingsCardHolder owner;

    public PointOrderUpdater(final SettingsCardHolder owner) {
        super(2);
        this.owner = owner;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        final int intValue = ((Number)o).intValue();
        final CharSequence charSequence = (CharSequence)o2;
        Intrinsics.checkNotNullParameter(charSequence, "text");
        // Any index other than 0 stores false.
        Prefs.putBoolean("KEY_POINT_ORDER", intValue == 0);

        SettingsCardHolder owner = this.owner;

        if (owner.pointOrderTxt == null) {
            Intrinsics.throwUninitializedPropertyAccessException("pointOrderTxt");
            throw null;
        }
        owner.pointOrderTxt.setText(charSequence);

        if (owner.heatMapView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("heatMapView");
            throw null;
        }
        // The value is read back from Prefs with true as the default, so the heat map follows the
        // persisted setting.
        owner.heatMapView.setDrawOrder(Prefs.sharedPreferences
                .getBoolean("KEY_POINT_ORDER", true));

        return Unit.INSTANCE;
    }
}
