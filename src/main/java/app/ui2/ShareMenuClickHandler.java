/*
 * Handles the save menu button. It reports a menu event, requests an interstitial ad, and opens a
 * save dialog for the current game if one is loaded. Two optional strings for the dialog are
 * derived from the play configuration, and the path the user picks is written back through
 * SavePathHandler.
 */
package app.ui2;

import android.widget.ImageView;

import app.ads.AdManager;
import app.base.BaseActivity;
import app.main.DialogHelper;
import app.main.EventTracker;
import sgf.SgfGame;
import cn.garlavik.aq.core.GameController;
import cn.garlavik.aq.core.GameSession;
import cn.garlavik.aq.module.common.Engine;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ShareMenuClickHandler extends Lambda<Unit> implements Function1<ImageView, Unit> {
    public final SgfFileLoader owner;

    public ShareMenuClickHandler(SgfFileLoader owner) {
        super(1);
        this.owner = owner;
    }

    @Override
    public Unit invoke(ImageView imageView) {
        String str;
        Intrinsics.checkNotNullParameter(imageView, "it");
        EventTracker eventTracker = new EventTracker();
        eventTracker.eventName = "2013";
        eventTracker.addParam("menu", "save");
        eventTracker.report();
        SgfFileLoader owner = this.owner;
        AdManager.showInterstitialAd(owner.activity, "share_menu_interstitial");
        GameController gameController = (GameController) owner.state;
        GameSession gameSession = gameController.gameState;
        SgfGame sgfGame = gameSession.boardView;
        // When boardView holds no game, the click only reports the event and requests the ad.
        if (sgfGame != null) {
            String string;
            boolean modeOne = gameSession.isModeOne();
            BaseActivity activity = owner.activity;
            if (modeOne) {
                String nameByDifficulty;
                // In rank mode the engine name is looked up in a string array by difficulty index,
                // so mDifficulty must be a valid index. Otherwise it is the custom engine's name,
                // or null when none is set.
                if (gameController.getGameConfig().isRankMode()) {
                    nameByDifficulty = owner.getStringArray(2130903047)[gameController.getGameConfig().mPlayModeConfig.mDifficulty];
                } else {
                    Engine customEngine = gameController.getGameConfig().mPlayModeConfig.mCustomEngine;
                    nameByDifficulty = customEngine != null ? customEngine.getName() : null;
                }
                // In self-play, the engine-named string fills both slots. Player colour 1 puts a
                // fixed string in the first slot and the engine name in the second, and -1 swaps
                // them. Any other colour, or any mode other than mode one, leaves both slots null.
                if (gameController.getGameConfig().mPlayModeConfig.isSelfPlayType()) {
                    string = activity.getString(2131886340, nameByDifficulty);
                    str = activity.getString(2131886340, nameByDifficulty);
                } else if (gameController.getGameConfig().mPlayModeConfig.mPlayerColor == 1) {
                    string = activity.getString(2131887181);
                    str = activity.getString(2131886340, nameByDifficulty);
                } else if (gameController.getGameConfig().mPlayModeConfig.mPlayerColor == -1) {
                    string = activity.getString(2131886340, nameByDifficulty);
                    str = activity.getString(2131887181);
                } else {
                    string = null;
                    str = null;
                }
            } else {
                string = null;
                str = null;
            }
            // The current gameName fills the dialog's name, and SavePathHandler replaces it with
            // the path the user chooses.
            DialogHelper.showSaveDialog(activity, sgfGame, gameController.gameState.gameName, string, str, new SavePathHandler(owner));
        }
        return Unit.INSTANCE;
    }
}
