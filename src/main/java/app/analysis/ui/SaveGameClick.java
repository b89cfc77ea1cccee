/*
 * Handles the save button: when a game is loaded it opens the save dialog with the game and its
 * last known path, and PathSelectedHandler writes back the path the dialog reports.
 */
package app.analysis.ui;

import android.widget.ImageView;

import app.main.DialogHelper;
import cn.garlavik.aq.core.GameController;
import sgf.SgfGame;

public final class SaveGameClick extends L6.k_2 implements K6.l_2 {

    public final ReviewPresenter owner;

    public SaveGameClick(ReviewPresenter reviewPresenter) {
        super(1);
        this.owner = reviewPresenter;
    }

    @Override
    public final Object invoke(Object obj) {
        L6.j_2.f((ImageView) obj, "it");

        ReviewPresenter presenter = this.owner;
        SgfGame sgfGame = ((GameController) presenter.state).gameState.game;
        // With no game loaded the click does nothing.
        if (sgfGame != null) {
            DialogHelper.showSaveGameDialog(presenter.mActivity, sgfGame, ((GameController) presenter.state).gameState.path, null, null, new PathSelectedHandler(presenter));
        }

        return x6.l_2.a;
    }
}
