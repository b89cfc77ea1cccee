/*
 * Handles cancellation of a dialog for CynoNexStartSegment by stopping the duel and then turning
 * off the presenter's switchButton if it is checked.
 */
package app.board;

import android.content.DialogInterface;
import android.widget.CompoundButton;

import kotlin.jvm.internal.Intrinsics;

public final class DialogCancelListener implements DialogInterface.OnCancelListener {

    public final CynoNexStartSegment presenter;

    public DialogCancelListener(CynoNexStartSegment presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onCancel(DialogInterface it) {
        CynoNexStartSegment owner = this.presenter;
        CynoNexStartSegment this_ = owner;
        Intrinsics.checkNotNullParameter(owner, "this$0");
        this_.stopDuel();
        // switchButton acts as a late-set property: while it is null, Kotlin's
        // UninitializedPropertyAccessException is thrown, after stopDuel has already run.
        CompoundButton switchButton = this_.switchButton;
        if (switchButton != null) {
            if (switchButton.isChecked()) {
                switchButton = this_.switchButton;
                if (switchButton != null) {
                    switchButton.setChecked(false);
                }
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("stateSwitch");
        }
    }
}
