/*
 * Negative-button action for the remote-engine error dialog. It unchecks the owner's switchButton
 * if it is checked and does not call stopDuel.
 */
package app.board;

import android.widget.CompoundButton;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ResetSwitchAction extends Lambda implements Function0 {

    public final CynoNexStartSegment owner;

    public ResetSwitchAction(CynoNexStartSegment owner) {
        super(0);
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        CompoundButton switchButton = this.owner.switchButton;
        // When switchButton is null, Kotlin's UninitializedPropertyAccessException is thrown, and
        // an already unchecked switch is left as it is.
        if (switchButton != null) {
            if (switchButton.isChecked()) {
                switchButton = this.owner.switchButton;
                if (switchButton != null) {
                    switchButton.setChecked(false);
                }
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("stateSwitch");
        }

        return Unit.INSTANCE;
    }
}
