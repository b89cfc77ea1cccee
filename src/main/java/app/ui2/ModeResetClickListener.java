/*
 * Positive-button handler for the mode dialog. It moves the level selector back to its first entry
 * only when it was built with switcher true, and otherwise does nothing.
 */
package app.ui2;

import android.content.DialogInterface;

import kotlin.jvm.internal.Intrinsics;

public final class ModeResetClickListener implements DialogInterface.OnClickListener {
    public final boolean switcher;
    public final GameFragment owner;

    public ModeResetClickListener(boolean z, GameFragment gameFragment) {
        this.switcher = z;
        this.owner = gameFragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        GameFragment gameFragment = this.owner;
        Intrinsics.checkNotNullParameter(gameFragment, "this$0");
        if (this.switcher) {
            // Position 0 is the first entry of levelButton.
            gameFragment.levelButton.selectPosition(0);
        }
    }
}
