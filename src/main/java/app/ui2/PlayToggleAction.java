/*
 * Click handler that opens the settings page for the session's mode. Special mode shows the
 * analyse settings and the mode-one case shows the play settings, both with false, false; in any
 * other mode nothing happens.
 */
package app.ui2;

import android.widget.ImageView;

import cn.garlavik.aq.core.GameController;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PlayToggleAction extends Lambda implements Function1 {

    public final /* synthetic */ GameFragment dialog;

    public PlayToggleAction(GameFragment gameSettingsDialog) {
        super(1);
        this.dialog = gameSettingsDialog;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Intrinsics.checkNotNullParameter((ImageView) obj, "it");
        GameFragment gameSettingsDialog = this.dialog;
        if (((GameController) gameSettingsDialog.state).gameState.isSpecialMode()) {
            gameSettingsDialog.showAnalyseSettings(false, false);
        } else if (((GameController) gameSettingsDialog.state).gameState.isModeOne()) {
            gameSettingsDialog.showPlaySettings(false, false);
        }
        return Unit.INSTANCE;
    }
}
