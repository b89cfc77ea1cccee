/*
 * Runnable that shows a cancellable progress dialog whose message is formatted from the size of
 * the parser's movesByNumber and the game's history count plus two. Cancelling that dialog resets
 * the AnalyserConnection through CancelDismissListener.
 */
package app.main;

import gtp.AnalyserConnection;
import analyser.engine.LeelaOutputParser;
import app.base.BaseActivity;
import app.util3.ColorNames;
import cn.garlavik.aq.core.GameController;

public final class ParserDialogTask implements Runnable {
    public final /* synthetic */ BaseActivity $activity;
    public final /* synthetic */ GameController $data;
    public final /* synthetic */ LeelaOutputParser $parser;
    public final /* synthetic */ AnalyserConnection $task;

    public ParserDialogTask(BaseActivity baseActivity, LeelaOutputParser leelaOutputParser, GameController gameController, AnalyserConnection analyserConnection) {
        this.$activity = baseActivity;
        this.$parser = leelaOutputParser;
        this.$data = gameController;
        this.$task = analyserConnection;
    }

    @Override // java.lang.Runnable
    public final void run() {
        BaseActivity $activity = this.$activity;
        LeelaOutputParser $parser = this.$parser;
        GameController $data = this.$data;
        // Both counts are read when run executes, not when the task is built. For example, 5
        // parsed moves and a history count of 30 are formatted as 5 and 32.
        $activity.showProgressDialogWithMessage(ColorNames.getString(2131886584, Integer.valueOf($parser.movesByNumber.size()), Integer.valueOf($data.getGame().history.count + 2)), true).setOnCancelListener(new CancelDismissListener(this.$task));
    }
}
