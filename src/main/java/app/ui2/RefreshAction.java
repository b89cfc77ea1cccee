/*
 * Reloads the game through the panel's controller, passing whether it is currently the player's
 * turn against the AI; ToggleGameClickAction hands it to showDialogWithResId.
 */
package app.ui2;

import cn.garlavik.aq.core.GameController;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class RefreshAction extends Lambda implements Function0 {
    public final GamePanel gamePanel;

    public RefreshAction(GamePanel gamePanel) {
        super(0);
        this.gamePanel = gamePanel;
    }

    @Override
    public final Object invoke() {
        GameController gameController = this.gamePanel.state;
        gameController.reload(gameController.isPlayerTurnAgainstAi());
        return Unit.INSTANCE;
    }
}
