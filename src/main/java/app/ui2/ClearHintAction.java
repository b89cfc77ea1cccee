/*
 * Click handler for an ImageView that tells the game controller's tree navigator to clear its
 * hints. The clicked view is only checked for null and is otherwise unused.
 */
package app.ui2;

import android.widget.ImageView;

import cn.garlavik.aq.core.GameController;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ClearHintAction extends Lambda implements Function1 {

    public final /* synthetic */ GamePanel panel;

    public ClearHintAction(GamePanel gamePanel) {
        super(1);
        this.panel = gamePanel;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // A null view throws here before any hint is cleared.
        Intrinsics.checkNotNullParameter((ImageView) obj, "it");
        ((GameController) this.panel.state).treeNavigator.clearHints();
        return Unit.INSTANCE;
    }
}
