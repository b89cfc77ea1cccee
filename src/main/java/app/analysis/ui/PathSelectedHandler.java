/*
 * Callback given to the save dialog that stores the path it reports as the current game's path, so
 * the next save passes that path back to the dialog.
 */
package app.analysis.ui;

import cn.garlavik.aq.core.GameController;

public final class PathSelectedHandler extends L6.k_2 implements K6.l_2 {

    public final ReviewPresenter owner;

    public PathSelectedHandler(ReviewPresenter reviewPresenter) {
        super(1);
        this.owner = reviewPresenter;
    }

    @Override
    public final Object invoke(Object obj) {
        String it = (String) obj;
        L6.j_2.f(it, "path");

        ((GameController) owner.state).gameState.path = it;
        return x6.l_2.a;
    }
}
