/*
 * Click handler that null-checks the tapped ImageView and then calls goPrevious on the panel's
 * GameController.
 */
package app.go.board;

import android.widget.ImageView;

import cn.garlavik.aq.core.GameController;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ResetButtonHandler extends Lambda implements Function1 {
    public final BoardPanel panel;

    public ResetButtonHandler(BoardPanel boardPanel) {
        super(1);
        this.panel = boardPanel;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object difference) {
        ImageView imageView = (ImageView) difference;
        // A null argument fails here, before the controller is reached.
        Intrinsics.checkNotNullParameter(imageView, "it");
        ((GameController) this.panel.state).goPrevious();
        return Unit.INSTANCE;
    }
}
