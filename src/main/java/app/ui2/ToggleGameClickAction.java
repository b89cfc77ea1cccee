/*
 * Click handler that reloads the game: when canUndo is true it first shows a dialog from a string
 * resource and hands it a RefreshAction, otherwise it reloads at once.
 */
package app.ui2;

import android.widget.ImageView;

import app.base.BaseActivity;
import app.base.NoOpCancelAction;

import cn.garlavik.aq.core.GameController;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ToggleGameClickAction extends Lambda implements Function1 {
    public final GamePanel gamePanel;

    public ToggleGameClickAction(GamePanel gamePanel) {
        super(1);
        this.gamePanel = gamePanel;
    }

    @Override
    public final Object invoke(Object view) {
        Intrinsics.checkNotNullParameter(((ImageView)view), "it");
        GamePanel gamePanel = this.gamePanel;
        if(gamePanel.state.canUndo()) {
            BaseActivity baseActivity = gamePanel.activity;
            Intrinsics.checkNotNullExpressionValue(baseActivity, "mActivity");
            RefreshAction refreshAction = new RefreshAction(gamePanel);
            int marker = BaseActivity.DEFAULT_FLAG;
            // The reload is left to the RefreshAction given to the dialog; this branch itself
            // changes nothing.
            baseActivity.showDialogWithResId(0x7F120138, NoOpCancelAction.INSTANCE, refreshAction);
        }
        else {
            // Same reload as RefreshAction, passing isPlayerTurnAgainstAi, but without a dialog
            // because canUndo returned false.
            GameController gameController = gamePanel.state;
            gameController.reload(gameController.isPlayerTurnAgainstAi());
        }
        return Unit.INSTANCE;
    }
}
