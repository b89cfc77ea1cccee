/*
 * Callback that ShareMenuListener passes with the analyse entry. In special mode it turns the
 * fragment's state switch on; in any other mode it starts analysis on the fragment directly.
 */
package app.ui2;

import com.kyleduo.switchbutton.SwitchButton;

import cn.garlavik.aq.core.GameController;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class StateSwitchAltAction extends Lambda implements Function0 {

    public final /* synthetic */ GameFragment dialog;

    public StateSwitchAltAction(GameFragment gameSettingsDialog) {
        super(0);
        this.dialog = gameSettingsDialog;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        GameFragment gameSettingsDialog = this.dialog;
        if (((GameController) gameSettingsDialog.state).gameState.isSpecialMode()) {
            // stateSwitch is late-initialized, so an unbound switch throws here rather than being
            // skipped.
            SwitchButton switchButton = gameSettingsDialog.stateSwitch;
            if (switchButton != null) {
                switchButton.setChecked(true);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("stateSwitch");
                throw null;
            }
        } else {
            // Outside special mode the switch is not touched at all.
            gameSettingsDialog.startAnalyse();
        }
        return Unit.INSTANCE;
    }
}
