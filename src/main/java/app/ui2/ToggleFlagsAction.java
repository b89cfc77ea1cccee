/*
 * Click handler that flips one heat-map visibility flag on the game session, chosen by its mode,
 * and then asks the panel to update its heat map.
 */
package app.ui2;

import android.widget.ImageView;

import cn.garlavik.aq.core.GameController;
import cn.garlavik.aq.core.GameSession;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ToggleFlagsAction extends Lambda implements Function1 {
    public final GamePanel gamePanel;

    public ToggleFlagsAction(GamePanel gamePanel) {
        super(1);
        this.gamePanel = gamePanel;
    }

    @Override
    public final Object invoke(Object view) {
        Intrinsics.checkNotNullParameter(((ImageView)view), "it");
        GamePanel gamePanel = this.gamePanel;
        GameController gameController = gamePanel.state;
        // isSpecialMode is tested first, so a session in both modes flips only the analyze flag;
        // in neither mode no flag changes but updateHeatMap still runs.
        if(gameController.gameState.isSpecialMode()) {
            GameSession gameSession = gameController.gameState;
            gameSession.analyzeHeatMapHidden ^= true;
        }
        else if(gameController.gameState.isModeOne()) {
            GameSession gameSession1 = gameController.gameState;
            gameSession1.playHeatMapHidden ^= true;
        }
        gamePanel.updateHeatMap();
        return Unit.INSTANCE;
    }
}
