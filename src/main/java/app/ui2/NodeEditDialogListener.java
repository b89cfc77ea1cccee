/*
 * Applies the game-info dialog's edits when its button is clicked. The game name and both player
 * names are written to the SGF game only when they differ from its GN, PB and PW properties. Komi
 * is parsed with a fallback to the current value, and the rule and komi are then pushed to the
 * analysis engine if one is attached. The five EditTexts are captured at construction and read
 * only at click time.
 */
package app.ui2;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.widget.EditText;

import analyser.engine.AnalyseThread;

import cn.garlavik.aq.core.GameController;
import cn.garlavik.aq.core.GameSession;

import app.display.TimeDisplay;

import kotlin.jvm.internal.Intrinsics;

public final class NodeEditDialogListener implements DialogInterface.OnClickListener {

    public final /* synthetic */ GameInfoBarSegment segment;
    public final /* synthetic */ EditText gameNameEdit;
    public final /* synthetic */ EditText blackNameEdit;
    public final /* synthetic */ EditText whiteNameEdit;
    public final /* synthetic */ EditText komiEdit;
    public final /* synthetic */ EditText ruleEdit;

    public NodeEditDialogListener(GameInfoBarSegment gameInfoBarSegment, EditText editText, EditText editText2, EditText editText3, EditText editText4, EditText editText5) {
        this.segment = gameInfoBarSegment;
        this.gameNameEdit = editText;
        this.blackNameEdit = editText2;
        this.whiteNameEdit = editText3;
        this.komiEdit = editText4;
        this.ruleEdit = editText5;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        GameInfoBarSegment gameInfoBarSegment = this.segment;
        Intrinsics.checkNotNullParameter(gameInfoBarSegment, "this$0");
        GameController gameController = (GameController) gameInfoBarSegment.state;
        String string = this.gameNameEdit.getText().toString();
        gameController.getClass();
        Intrinsics.checkNotNullParameter(string, "name");
        GameSession gameSession = gameController.gameState;
        // areEqual tolerates null, so a missing GN property counts as different from any entered
        // text, even an empty one, and gets written.
        if (!Intrinsics.areEqual(gameSession.boardView.getProperty("GN"), string)) {
            gameSession.boardView.setGameName(string);
            // The score display is refreshed after each changed field; unchanged fields cause no
            // refresh.
            TimeDisplay timeDisplay = gameSession.scoreInfo;
            if (timeDisplay != null) {
                timeDisplay.refresh();
            }
        }
        String string2 = this.blackNameEdit.getText().toString();
        Intrinsics.checkNotNullParameter(string2, "name");
        if (!Intrinsics.areEqual(gameSession.boardView.getProperty("PB"), string2)) {
            gameSession.boardView.setPlayerBlack(string2);
            TimeDisplay timeDisplay2 = gameSession.scoreInfo;
            if (timeDisplay2 != null) {
                timeDisplay2.refresh();
            }
        }
        String string3 = this.whiteNameEdit.getText().toString();
        Intrinsics.checkNotNullParameter(string3, "name");
        if (!Intrinsics.areEqual(gameSession.boardView.getProperty("PW"), string3)) {
            gameSession.boardView.setPlayerWhite(string3);
            TimeDisplay timeDisplay3 = gameSession.scoreInfo;
            if (timeDisplay3 != null) {
                timeDisplay3.refresh();
            }
        }
        String string4 = this.komiEdit.getText().toString();
        // Komi starts from the session's current value, which stays when the field is empty or
        // cannot be parsed. For example, "6.5" gives 6.5f while "abc" keeps the old value.
        float f = gameSession.komi;
        if (!TextUtils.isEmpty(string4)) {
            try {
                Intrinsics.checkNotNull(string4);
                f = Float.parseFloat(string4);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
        // Session and game are both assigned even when the value did not change, so the two end up
        // equal.
        gameSession.komi = f;
        gameSession.boardView.setKomi(f);
        gameController.setRule(this.ruleEdit.getText().toString());
        // The engine gets the rule as read back from the controller, not the raw text from the
        // field.
        String rule = gameController.getRule();
        AnalyseThread analyseThread = gameSession.engineSession;
        if (analyseThread != null) {
            analyseThread.setRule(rule);
        }
        float komi = gameSession.komi;
        AnalyseThread analyseThread2 = gameSession.engineSession;
        if (analyseThread2 != null) {
            analyseThread2.setKomi(komi);
        }
    }
}
