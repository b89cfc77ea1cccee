/*
 * Runs on the UI thread. It turns the (point, score) pairs built by
 * GameController.updateCurrentNode into (point, flag) pairs for the board view. When forecasts are
 * disabled it passes null, which clears them.
 */
package go.board.ui;

import go.engine.BoardPoint;

import android.util.Pair;

import java.util.ArrayList;
import java.util.List;

public final class ForecastUpdateTask implements Runnable {
    public final MainThreadBoardListener owner;
    public final List pairs;

    public ForecastUpdateTask(MainThreadBoardListener listener, ArrayList list) {
        this.owner = listener;
        this.pairs = list;
    }

    @Override
    public void run() {
        List forecasts = null;

        if (owner.forecastsEnabled) {
            ArrayList converted = new ArrayList();
            for (Object pair : pairs) {
                BoardPoint point = (BoardPoint) ((Pair) pair).first;
                float score = (Float) ((Pair) pair).second;
                // The threshold is a percentage divided by 100. With 15, a score of -0.2 is below
                // -0.15 and is flagged, while -0.1 is not.
                boolean isAggressive = score < (-owner.forecastThreshold / 100.0F);
                converted.add(new Pair(point, isAggressive));
            }
            forecasts = converted;
        }

        owner.boardView.setForecasts(forecasts);
    }
}
