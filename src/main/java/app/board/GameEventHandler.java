/*
 * Turns game events into user feedback. Score results and passes become text shown through
 * DialogHelper.showLinkDialog with the GameController state. Placed moves trigger optional spoken
 * coordinates, a placement sound and a capture sound. Preferences decide which of these run, and
 * removed moves produce nothing.
 */
package app.board;

import android.app.Activity;
import android.content.SharedPreferences;

import app.base.ActivityModule;
import app.base.BaseActivity;
import app.base.FragmentArgs;
import app.callback.ScoreListener;
import app.callback.TimerUpdater;
import app.image.UriUtils;
import app.imageutil.BoardCoords;
import app.main.DialogHelper;
import app.main.SoundPlayer;
import app.sound.SoundEffects;
import app.util3.Prefs;
import cn.garlavik.aq.core.GameController;
import cn.garlavik.aq.core.GameSession;
import go.engine.Candidate;
import go.engine.Chain;
import go.engine.KoState;
import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;

public final class GameEventHandler extends ActivityModule<GameController> implements ScoreListener {
    public GameEventHandler(BaseActivity activity, FragmentArgs state) {
        super(activity, state);
    }

    @Override
    public final void onScoreUpdated(byte color, float score) {
        String result;
        // The score is matched exactly: -2.0 selects a message that depends only on the colour,
        // 0.0 selects one fixed message, and any other value produces a formatted text whose
        // template depends on the rule.
        if (score == -2.0f) {
            String string = this.activity.getString(color == 1 ? 2131886197 : 2131887161);
            result = string;
        } else if (score == 0.0f) {
            String string2 = this.activity.getString(2131886950);
            result = string2;
        } else {
            // Every rule branch formats the same two arguments into a rule-specific template: the
            // name string for colour 1 or for any other colour, and the score. Rules other than
            // "japanese" and "stone-scoring" share the last template.
            String rule = ((GameController) this.state).getRule();
            if (Intrinsics.areEqual(rule, "japanese")) {
                Object[] arr14 = new Object[2];
                arr14[0] = color == 1 ? this.activity.getString(2131887168) : this.activity.getString(2131886204);
                arr14[1] = score;
                String string3 = this.activity.getString(2131886954, arr14);
                result = string3;
            } else if (Intrinsics.areEqual(rule, "stone-scoring")) {
                Object[] arr16 = new Object[2];
                arr16[0] = color == 1 ? this.activity.getString(2131887168) : this.activity.getString(2131886204);
                arr16[1] = score;
                String string4 = this.activity.getString(2131886952, arr16);
                result = string4;
            } else {
                Object[] arr17 = new Object[2];
                arr17[0] = color == 1 ? this.activity.getString(2131887168) : this.activity.getString(2131886204);
                arr17[1] = score;
                String string5 = this.activity.getString(2131886953, arr17);
                result = string5;
            }
        }
        BaseActivity activity = this.activity;
        Intrinsics.checkNotNullExpressionValue(activity, "mActivity");
        // Every branch assigns result from getString, so it is expected to be non-null here.
        Intrinsics.checkNotNull(result);
        FragmentArgs state = this.state;
        Intrinsics.checkNotNullExpressionValue(state, "mData");
        DialogHelper.showLinkDialog(activity, result, (GameController) state);
    }

    @Override
    public final void onPlayerPassed(byte color) {
        BaseActivity activity = this.activity;
        Intrinsics.checkNotNullExpressionValue(activity, "mActivity");
        Object[] arr1 = new Object[1];
        // Colour 1 selects one name string and every other colour the second; the chosen name
        // fills the single argument of the pass message.
        arr1[0] = activity.getString(color == 1 ? 2131886193 : 2131887157);
        String string = activity.getString(2131886429, arr1);
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        FragmentArgs state = this.state;
        Intrinsics.checkNotNullExpressionValue(state, "mData");
        DialogHelper.showLinkDialog(activity, string, (GameController) state);
    }

    @Override
    public final void onMovePlaced(KoState koState) {
        // A null koState carries no move, so nothing is spoken or played.
        if (koState == null) {
            return;
        }
        SharedPreferences preferences = Prefs.sharedPreferences;
        int capturedCount = 0;
        boolean ttsEnabled = preferences.getBoolean("KEY_TTS_ENABLE", false);
        FragmentArgs state = this.state;
        Candidate stone = koState.candidate;
        // Speaking needs the board size, which is passed along with the stone. It happens before
        // the point check, so moves without a set point are announced too.
        if (ttsEnabled) {
            Lazy ttsManager = SoundPlayer.ttsManager;
            Intrinsics.checkNotNullExpressionValue(stone, "getStone(...)");
            SoundPlayer.speakMove(stone, ((GameController) state).gameState.boardSize);
        }
        // A stone without a set point plays no sounds; the timer listener is refreshed only in
        // mode one after a double pass.
        if (BoardCoords.isUnset(stone.point)) {
            GameSession gameState = ((GameController) state).gameState;
            if (gameState.isModeOne() && gameState.gameRecord.isDoublePass()) {
                TimerUpdater timer = gameState.timerListener;
                if (timer != null) {
                    timer.onRefresh();
                }
            }
            return;
        }
        // Sound mode defaults to 1. A value of 0 turns off both placement and capture sounds,
        // while a nonzero value outside 1..3 skips the placement sound but still plays capture
        // sounds.
        int soundMode = Prefs.getInt("KEY_PUT_STONE_SOUND", 1);
        if (soundMode != 0) {
            Activity activity = this.activity;
            // Stone placement sound chosen in the settings
            if (soundMode == 1) {
                SoundEffects.INSTANCE.play(activity.getApplication(), UriUtils.prefixedUri(4, String.valueOf(2131820548)));
            } else if (soundMode == 2) {
                SoundEffects.INSTANCE.play(activity.getApplication(), UriUtils.prefixedUri(4, String.valueOf(2131820546)));
            } else if (soundMode == 3) {
                SoundEffects.INSTANCE.play(activity.getApplication(), UriUtils.prefixedUri(4, String.valueOf(2131820547)));
            }
            // Captured stones are summed over every chain in koState; for example, chains of 2 and
            // 3 stones give 5.
            for (Chain chain : koState.chains) {
                capturedCount += chain.stones.size();
            }
            // Capture sound, depending on how many stones were taken
            if (capturedCount > 0) {
                // One or two captured stones select the first sound resource and three or more the
                // second, so the example of 5 takes the second.
                int captureSound = capturedCount <= 2 ? 2131820563 : 2131820564;
                SoundEffects.INSTANCE.play(activity.getApplication(), UriUtils.prefixedUri(4, String.valueOf(captureSound)));
            }
        }
    }

    @Override
    public final void onMoveRemoved(KoState koState) {
    }
}
