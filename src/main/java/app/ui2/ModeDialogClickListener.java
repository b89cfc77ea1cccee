/*
 * Dialog button listener that, when the captured isAIPlay flag is true, selects position 1 on the
 * fragment's levelButton; otherwise the click does nothing. The clicked button index is never
 * consulted.
 */
package app.ui2;

import android.content.DialogInterface;

import kotlin.jvm.internal.Intrinsics;
import cn.garlavik.aq.view.LeftRightButton;

public final class ModeDialogClickListener implements DialogInterface.OnClickListener {
    public final boolean $isAIPlay;
    public final GameFragment this$0;

    public ModeDialogClickListener(boolean isAIPlay, GameFragment gameFragment) {
        this.$isAIPlay = isAIPlay;
        this.this$0 = gameFragment;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        GameFragment this$0 = this.this$0;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        if (this.$isAIPlay) {
            LeftRightButton leftRightButton = this$0.levelButton;
            if (leftRightButton != null) {
                leftRightButton.selectPosition(1);
            } else {
                // Reached only if levelButton was never initialised. The uninitialized-property
                // exception is thrown here instead of a NullPointerException.
                Intrinsics.throwUninitializedPropertyAccessException("modeBtn");
                throw null;
            }
        }
    }
}
