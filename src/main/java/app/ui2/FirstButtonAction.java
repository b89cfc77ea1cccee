/*
 * Click handler for the first-move button. On every click it reads KEY_FIRST_BTN_BEHAVIOR from
 * Prefs and calls either goToBranchRoot or goToRoot on the controller.
 */
package app.ui2;

import android.widget.ImageView;

import cn.garlavik.aq.core.GameController;

import app.util3.Prefs;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class FirstButtonAction extends Lambda implements Function1 {

    public final /* synthetic */ GamePanel panel;

    public FirstButtonAction(GamePanel gamePanel) {
        super(1);
        this.panel = gamePanel;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Intrinsics.checkNotNullParameter((ImageView) obj, "it");
        this.panel.getClass();
        // Only the value 1 selects goToBranchRoot. 0, the default when the key is missing, and any
        // other value call goToRoot.
        if (Prefs.getInt("KEY_FIRST_BTN_BEHAVIOR", 0) == 1) {
            ((GameController) this.panel.state).goToBranchRoot();
        } else {
            ((GameController) this.panel.state).goToRoot();
        }
        return Unit.INSTANCE;
    }
}
