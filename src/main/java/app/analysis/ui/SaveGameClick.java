/*
 * Handles the save button: when a game is loaded it opens the save dialog with the game and its
 * last known path, and PathSelectedHandler writes back the path the dialog reports.
 */
package app.analysis.ui;

import android.widget.ImageView;

import app.main.DialogHelper;
import cn.garlavik.aq.core.GameController;
import sgf.SgfGame;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class SaveGameClick extends Lambda implements Function1 {

    public final ReviewPresenter owner;

    public SaveGameClick(ReviewPresenter reviewPresenter) {
        super(1);
        this.owner = reviewPresenter;
    }

    @Override
    public final Object invoke(Object obj) {
        Intrinsics.checkNotNullParameter((ImageView) obj, "it");

        ReviewPresenter presenter = this.owner;
        SgfGame sgfGame = ((GameController) presenter.state).gameState.game;
        // With no game loaded the click does nothing.
        if (sgfGame != null) {
            DialogHelper.showSaveGameDialog(presenter.mActivity, sgfGame, ((GameController) presenter.state).gameState.path, null, null, new PathSelectedHandler(presenter));
        }

        return Unit.INSTANCE;
    }
}
