/*
 * Click handler for the undo button. When isPlayerTurnAgainstAi is true, it shows a dialog from a
 * string resource with NoOpCancelAction as the cancel action and an InfoBarSegment for the panel
 * as the task. Otherwise it reloads the controller straight away.
 */
package app.go.board;

import android.widget.ImageView;

import app.base.BaseActivity;
import app.base.NoOpCancelAction;
import cn.garlavik.aq.core.GameController;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class UndoButtonHandler extends Lambda implements Function1 {
    public final BoardPanel panel;

    public UndoButtonHandler(BoardPanel boardPanel) {
        super(1);
        this.panel = boardPanel;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object difference) {
        ImageView imageView = (ImageView) difference;
        Intrinsics.checkNotNullParameter(imageView, "it");
        BoardPanel boardPanel = this.panel;
        GameController controller = (GameController) boardPanel.state;
        if (controller.isPlayerTurnAgainstAi()) {
            BaseActivity activity = boardPanel.activity;
            // A null activity fails here, before the dialog is requested.
            Intrinsics.checkNotNullExpressionValue(activity, "mActivity");
            InfoBarSegment task = new InfoBarSegment(boardPanel);
            activity.showDialogWithResId(2131886392, NoOpCancelAction.INSTANCE, task);
        } else {
            ((GameController) boardPanel.state).reload(controller.isPlayerTurnAgainstAi());
        }
        return Unit.INSTANCE;
    }
}
