/*
 * Click handler for an ImageView that sends the panel's GameController to the root, or to the
 * branch root when KEY_FIRST_BTN_BEHAVIOR is 1.
 */
package app.go.board;

import android.widget.ImageView;

import app.util3.Prefs;
import cn.garlavik.aq.core.GameController;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class FirstButtonHandler extends Lambda implements Function1 {
    public final BoardPanel panel;

    public FirstButtonHandler(BoardPanel boardPanel) {
        super(1);
        this.panel = boardPanel;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object difference) {
        ImageView imageView = (ImageView) difference;
        Intrinsics.checkNotNullParameter(imageView, "it");
        BoardPanel boardPanel = this.panel;
        // Dereferences the panel so that a null panel fails here.
        boardPanel.getClass();
        // Only the value 1 picks the branch root; 0 and every other value go to the game root.
        if (Prefs.getInt("KEY_FIRST_BTN_BEHAVIOR", 0) == 1) {
            GameController gameController = (GameController) boardPanel.state;
            gameController.goToBranchRoot();
            return Unit.INSTANCE;
        }
        GameController gameController2 = (GameController) boardPanel.state;
        gameController2.goToRoot();
        return Unit.INSTANCE;
    }
}
