/*
 * Cancelling the mode dialog stops the current run and, if an engine is loaded, turns the analysis
 * switch back off so it does not stay on.
 */
package app.ui2;

import android.content.DialogInterface;

import cn.garlavik.aq.core.GameController;
import cn.garlavik.aq.core.GameSession;

import kotlin.jvm.internal.Intrinsics;

public final class ModeDialogCancelListener implements DialogInterface.OnCancelListener {
    public final GameFragment owner;

    public ModeDialogCancelListener(GameFragment gameFragment) {
        this.owner = gameFragment;
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        GameFragment gameFragment = this.owner;
        Intrinsics.checkNotNullParameter(gameFragment, "this$0");
        gameFragment.stopAndHideStop();
        GameSession session = ((GameController) gameFragment.state).gameState;
        // The switch is reset only when both hold. With no engine, or with the switch already off,
        // only stopAndHideStop runs.
        if (session.hasEngine() && gameFragment.stateSwitch.isChecked()) {
            gameFragment.stateSwitch.setChecked(false);
        }
    }
}
