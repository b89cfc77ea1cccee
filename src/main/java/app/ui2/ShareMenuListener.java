/*
 * Handles a pick from the share menu by comparing the chosen label with localized strings, not by
 * index, so the order of entries does not matter. New game and photo counting report an analytics
 * event, then start a game or the camera screen. The play, analyse and report labels connect the
 * engine with a numeric code and a callback from this package. A label that matches none of these
 * does nothing.
 */
package app.ui2;

import android.content.Intent;

import cn.garlavik.aq.R;
import cn.garlavik.aq.core.GameController;
import cn.garlavik.aq.module.camera.CameraActivity;

import app.base.BaseActivity;
import app.base.FragmentArgs;
import app.compat.EngineConfigResolver;
import app.main.EventTracker;
import com.lxj.xpopup.interfaces.OnSelectListener;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

public final class ShareMenuListener implements OnSelectListener {

    public final /* synthetic */ GameFragment dialog;

    public ShareMenuListener(GameFragment gameSettingsDialog) {
        this.dialog = gameSettingsDialog;
    }

    @Override // com.lxj.xpopup.interfaces.OnSelectListener
    public final void onSelect(int i, String str) {
        GameFragment gameSettingsDialog = this.dialog;
        Intrinsics.checkNotNullParameter(gameSettingsDialog, "this$0");
        BaseActivity baseActivity = gameSettingsDialog.activity;
        FragmentArgs fragmentArgs = gameSettingsDialog.state;
        if (Intrinsics.areEqual(str, baseActivity.getString(R.string.new_game))) {
            EventTracker eventTracker = new EventTracker();
            eventTracker.eventName = "2018";
            eventTracker.addParam("item", "clear_board");
            eventTracker.report();
            // A new game keeps the current board size but sets komi to 7.5, the third argument to
            // 0 and the rule to "chinese".
            gameSettingsDialog.startNewGame(((GameController) fragmentArgs).gameState.boardSize, 7.5f, 0, "chinese");
            return;
        }
        if (Intrinsics.areEqual(str, baseActivity.getString(R.string.photo_counting))) {
            EventTracker eventTracker2 = new EventTracker();
            eventTracker2.eventName = "2018";
            eventTracker2.addParam("item", "photo_counting");
            eventTracker2.report();
            Pair[] pairArr = new Pair[0];
            Intent intent = new Intent(baseActivity, (Class<?>) CameraActivity.class);
            // An empty Pair array adds no extras, so CameraActivity starts with a bare intent.
            EngineConfigResolver.putExtras(intent, pairArr);
            baseActivity.startActivity(intent);
            return;
        }
        // Code passed for the analyse entry; the play and report entries pass 8 and 6 directly.
        int mode = 7;
        if (Intrinsics.areEqual(str, baseActivity.getString(R.string.to_play))) {
            ((GameController) fragmentArgs).connectEngine(8, baseActivity, new StateSwitchAction(gameSettingsDialog));
            return;
        }
        if (Intrinsics.areEqual(str, baseActivity.getString(R.string.to_analyse))) {
            ((GameController) fragmentArgs).connectEngine(mode, baseActivity, new StateSwitchAltAction(gameSettingsDialog));
            return;
        }
        if (Intrinsics.areEqual(str, baseActivity.getString(R.string.to_report))) {
            ((GameController) fragmentArgs).connectEngine(6, baseActivity, new StateSwitchOtherAction(gameSettingsDialog));
        }
    }
}
