/*
 * No-argument callback that calls the owner's stopAndHideStop and then, only while the game state
 * is active, unchecks the state switch if it is checked.
 */
package app.ui2;

import android.widget.CompoundButton;

import com.kyleduo.switchbutton.SwitchButton;

import cn.garlavik.aq.core.GameController;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

public final class KataAccountLoginAction extends Lambda implements Function0 {
    public final GameFragment owner;

    public KataAccountLoginAction(GameFragment gameFragment) {
        super(0);
        this.owner = gameFragment;
    }

    @Override
    public final Object invoke() {
        GameFragment gameFragment = this.owner;
        gameFragment.stopAndHideStop();
        // The switch is read only when the game is active, so an unset lateinit switch throws only
        // in that case.
        if (((GameController) gameFragment.gameController).gameState.isActive()) {
            CompoundButton compoundButton = gameFragment.stateSwitch;
            if (compoundButton != null) {
                if (compoundButton.isChecked()) {
                    SwitchButton switchButton = gameFragment.stateSwitch;
                    if (switchButton != null) {
                        // setChecked fires the switch's change listener here, because its state
                        // really changes from on to off.
                        switchButton.setChecked(false);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("stateSwitch");
                        throw null;
                    }
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("stateSwitch");
                throw null;
            }
        }
        return Unit.INSTANCE;
    }
}
