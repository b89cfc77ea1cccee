/*
 * Click handler for the reset button: it checks the clicked view for null and resets the navigator
 * of the owner's GameController.
 */
package app.analysis.ui;

import android.widget.ImageView;

import cn.garlavik.aq.core.GameController;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ResetClick extends Lambda implements Function1 {
    public final ButtonsFragment owner;

    public ResetClick(ButtonsFragment owner) {
        super(1);
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object obj) {
        Intrinsics.checkNotNullParameter((ImageView) obj, "it");
        ((GameController) owner.state).navigator.reset();
        return Unit.INSTANCE;
    }
}
