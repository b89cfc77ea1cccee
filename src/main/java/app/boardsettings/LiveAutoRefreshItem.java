/*
 * Click action for the live-auto-refresh card. It opens the picker titled
 * go_watch_live_auto_refresh over tts_status_names with the stored boolean's entry preselected,
 * and sends the pick to LiveAutoRefreshHandler.
 */
package app.boardsettings;

import cn.garlavik.aq.R;

import com.google.android.material.card.MaterialCardView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.util3.Prefs;

public final class LiveAutoRefreshItem extends Lambda<Unit> implements Function1<MaterialCardView, Unit> {
    public final SettingsCardHolder screen;

    public LiveAutoRefreshItem(SettingsCardHolder screen) {
        super(1);
        this.screen = screen;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Unit invoke(MaterialCardView card) {
        MaterialCardView cardView = card;
        Intrinsics.checkNotNullParameter(cardView, "it");
        // True maps to entry 0, and false or an unset key maps to entry 1, the inverse of the
        // handler's index == 0 test.
        boolean disabled = !Prefs.sharedPreferences.getBoolean("KEY_LIVE_AUTO_REFRESH", false);
        SettingsCardHolder.showOptionPicker(this.screen, R.string.go_watch_live_auto_refresh, R.array.tts_status_names, disabled ? 1 : 0, new LiveAutoRefreshHandler(this.screen));
        return Unit.INSTANCE;
    }
}
