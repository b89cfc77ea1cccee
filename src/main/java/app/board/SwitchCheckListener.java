/*
 * Maps switch toggles onto the game controller. Unchecking pauses the board controller with true.
 * Checking starts the game through startCynoNex when the game state is not ready, and otherwise
 * resumes the board controller.
 */
package app.board;

import android.widget.CompoundButton;

import cn.garlavik.aq.core.GameController;
import kotlin.jvm.internal.Intrinsics;

public final class SwitchCheckListener implements CompoundButton.OnCheckedChangeListener {

    public final CynoNexStartSegment presenter;

    public SwitchCheckListener(CynoNexStartSegment presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isState) {
        CynoNexStartSegment owner = this.presenter;
        CynoNexStartSegment this_ = owner;
        Intrinsics.checkNotNullParameter(owner, "this$0");
        if (!isState) {
            // state must be non-null, or the check throws before pause(true) is reached.
            Intrinsics.checkNotNullExpressionValue(this_.state, "mData");
            ((GameController)this_.state).boardController.pause(true);
        } else {
            GameController controller = (GameController)this_.state;
            if (!controller.gameState.isReady()) {
                this_.startCynoNex();
            } else {
                controller.boardController.resume();
            }
        }
    }
}
