/*
 * Writes the current game to a new SGF file in the SGF directory and opens that file in
 * GameActivity at the move highlighted in the move tree.
 */
package app.analysis.ui;

import android.content.Intent;
import android.net.Uri;

import app.game.StoragePaths;
import cn.garlavik.aq.module.game.GameActivity;
import cn.garlavik.aq.core.GameController;
import sgf.SgfFiles;
import sgf.SgfGame;

import java.io.File;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class ShareGameAction extends Lambda implements Function0 {

    public final ReviewPresenter owner;

    public ShareGameAction(ReviewPresenter reviewPresenter) {
        super(0);
        this.owner = reviewPresenter;
    }

    @Override
    public final Object invoke() {
        // The file is named by the current millisecond count, giving each export its own file; the
        // directory string is joined directly, so it must end with a separator for the file to
        // land inside it.
        File openDSFile = new File((String) StoragePaths.sgfDir.getValue() + System.currentTimeMillis() + ".sgf");

        ReviewPresenter presenter = this.owner;
        SgfGame sgfGame = ((GameController) presenter.state).gameState.game;
        SgfFiles.writeToFile(sgfGame, openDSFile);

        Intent intent = new Intent(presenter.mActivity, GameActivity.class);
        intent.setData(Uri.fromFile(openDSFile));
        // KEY_SEEK_INDEX carries the move tree's highlight index so the new screen can start at
        // the same move.
        intent.putExtra("KEY_SEEK_INDEX", presenter.panel.moveTreeView.getHighlightIndex());
        presenter.mActivity.startActivity(intent);
        return Unit.INSTANCE;
    }
}
