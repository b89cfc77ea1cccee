package ui;

import app.listener.ActionListener;
import cn.garlavik.aq.module.hawkeye.HawkEyeReportActivity;
import kotlin.Pair;
import sgf.SgfGame;

/**
 * The review report's game has been read and analysed (kind 3): it is shown, the loading dialog
 * closes, and the problem-move lists are told that their list is refreshed.
 */
public final class ShowResultRunnable implements Runnable {
    public final HawkEyeReportActivity activity;
    public final int kind;
    public final Pair gamePair;

    public ShowResultRunnable(HawkEyeReportActivity activity, int kind, Pair gamePair) {
        this.activity = activity;
        this.kind = kind;
        this.gamePair = gamePair;
    }

    @Override
    public final void run() {
        activity.dismissProgressDialog();
        activity.gameFacade.loadSgfGame((SgfGame) gamePair.getFirst(), ((Number) gamePair.getSecond()).intValue());
        for (ActionListener listener : activity.gameFacade.gameState.branches) {
            listener.onAction(0);
        }
    }
}
