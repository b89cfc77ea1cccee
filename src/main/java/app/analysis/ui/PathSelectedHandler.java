/*
 * Callback given to the save dialog that stores the path it reports as the current game's path, so
 * the next save passes that path back to the dialog.
 */
package app.analysis.ui;

import cn.garlavik.aq.core.GameController;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class PathSelectedHandler extends Lambda implements Function1 {

    public final ReviewPresenter owner;

    public PathSelectedHandler(ReviewPresenter reviewPresenter) {
        super(1);
        this.owner = reviewPresenter;
    }

    @Override
    public final Object invoke(Object obj) {
        String it = (String) obj;
        Intrinsics.checkNotNullParameter(it, "path");

        ((GameController) owner.state).gameState.path = it;
        return Unit.INSTANCE;
    }
}
