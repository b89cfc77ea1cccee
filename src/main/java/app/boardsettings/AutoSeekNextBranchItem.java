/*
 * Click action for the auto-seek-next-branch card. It opens the option picker over
 * tts_status_names, preselects the entry that matches the stored boolean, and passes
 * AutoSeekNextBranchHandler to receive the pick.
 */
package app.boardsettings;

import cn.garlavik.aq.R;

import com.google.android.material.card.MaterialCardView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.util3.Prefs;

public final class AutoSeekNextBranchItem extends Lambda<Unit> implements Function1<MaterialCardView, Unit> {
    public final SettingsCardHolder screen;

    public AutoSeekNextBranchItem(SettingsCardHolder screen) {
        super(1);
        this.screen = screen;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Unit invoke(MaterialCardView card) {
        MaterialCardView cardView = card;
        Intrinsics.checkNotNullParameter(cardView, "it");
        // A stored true gives index 0, and a stored false or an unset key gives index 1. This is
        // the inverse of the handler's index == 0 test, so a fresh install preselects entry 1.
        boolean disabled = !Prefs.sharedPreferences.getBoolean("KEY_AUTO_SEEK_NEXT_BRANCH", false);
        SettingsCardHolder.showOptionPicker(this.screen, R.string.board_settings_auto_seek_next_branch, R.array.tts_status_names, disabled ? 1 : 0, new AutoSeekNextBranchHandler(this.screen));
        return Unit.INSTANCE;
    }
}
