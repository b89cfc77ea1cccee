/*
 * Click handler that, only when the controller reports canUndo, shows a dialog from a string
 * resource with NoOpCancelAction and an UndoAction for the same panel as its two actions;
 * otherwise the click does nothing.
 */
package app.ui2;

import android.widget.ImageView;

import app.base.BaseActivity;
import app.base.NoOpCancelAction;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ShowDialogAction extends Lambda implements Function1 {
    public final GamePanel gamePanel;

    public ShowDialogAction(GamePanel gamePanel) {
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
            UndoAction undoAction = new UndoAction(gamePanel);
            int marker = BaseActivity.COMPANION_MARKER;
            // No undo happens here; the UndoAction is only handed to showDialogWithResId.
            baseActivity.showDialogWithResId(0x7F120135, NoOpCancelAction.INSTANCE, undoAction);
        }
        return Unit.INSTANCE;
    }
}
