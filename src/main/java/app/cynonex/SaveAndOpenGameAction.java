/*
 * Saves the current game of CynoNexActivity as an SGF file and opens it in GameActivity. Invoking
 * the Function0 writes the file first, then starts the new activity with the file's URI as intent
 * data.
 */
package app.cynonex;

import android.content.Intent;
import android.net.Uri;

import app.main.StorageDirs;
import sgf.SgfFiles;
import app.strings.StringJoiner;
import app.util2.BoardUtils;

import cn.garlavik.aq.core.GameController;
import cn.garlavik.aq.core.GameSession;
import cn.garlavik.aq.module.cynonex.CynoNexActivity;
import cn.garlavik.aq.module.game.GameActivity;

import java.io.File;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SaveAndOpenGameAction extends Lambda implements Function0 {
    public final CynoNexActivity activity;

    public SaveAndOpenGameAction(CynoNexActivity cynoNexActivity) {
        super(0);
        this.activity = cynoNexActivity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        CynoNexActivity activity = this.activity;
        GameController gameController = activity.gameFacade;
        if (gameController != null) {
            GameSession gameSession = gameController.gameState;
            // The file name comes from the board and the game name; the path joins the directory
            // StorageDirs gives for -3, that name and the .sgf suffix.
            String sgfFileName = BoardUtils.getSgfExtensionName(gameSession.boardView, gameSession.gameName);
            File file = new File(StringJoiner.concat(StorageDirs.directoryFor(-3), sgfFileName, ".sgf"));
            GameController gameController2 = activity.gameFacade;
            if (gameController2 != null) {
                // The board is saved before the intent is sent, so the file is already written
                // when GameActivity is started.
                SgfFiles.save(gameController2.gameState.boardView, file);
                Intent intent = new Intent(activity, (Class<?>) GameActivity.class);
                // GameActivity receives the game only through this file URI.
                intent.setData(Uri.fromFile(file));
                activity.startActivity(intent);
                return Unit.INSTANCE;
            }
            Intrinsics.throwUninitializedPropertyAccessException("gameFacade");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("gameFacade");
        throw null;
    }
}
