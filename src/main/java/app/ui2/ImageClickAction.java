/*
 * Click handler for an image view that moves the game panel's controller to the leaf of the
 * current branch via goToBranchLeaf; the clicked view itself is only checked for null.
 */
package app.ui2;

import android.widget.ImageView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ImageClickAction extends Lambda implements Function1 {
    public final GamePanel gamePanel;

    public ImageClickAction(GamePanel gamePanel) {
        super(1);
        this.gamePanel = gamePanel;
    }

    @Override
    public final Object invoke(Object view) {
        Intrinsics.checkNotNullParameter(((ImageView)view), "it");
        this.gamePanel.state.goToBranchLeaf();
        return Unit.INSTANCE;
    }
}
