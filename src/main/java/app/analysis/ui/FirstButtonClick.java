/*
 * Click handler for the first-position button: it moves the owner's GameController to the branch
 * root or to the game root, chosen by the KEY_FIRST_BTN_BEHAVIOR setting.
 */
package app.analysis.ui;

import android.widget.ImageView;

import app.util3.Prefs;
import cn.garlavik.aq.core.GameController;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class FirstButtonClick extends Lambda implements Function1 {
    public final ButtonsFragment owner;

    public FirstButtonClick(ButtonsFragment owner) {
        super(1);
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object obj) {
        Intrinsics.checkNotNullParameter((ImageView) obj, "it");
        owner.getClass();
        int behavior = Prefs.getInt("KEY_FIRST_BTN_BEHAVIOR", 0);
        GameController goController = (GameController) owner.state;
        // Only the value 1 picks the branch root; the default 0 and any other value go to the game
        // root.
        if (behavior == 1) {
            goController.goToBranchRoot();
        } else {
            goController.goToRoot();
        }
        return Unit.INSTANCE;
    }
}
