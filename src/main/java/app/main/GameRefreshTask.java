/*
 * Timer task that reloads a game from its "UR" property. Each run passes that value to SgfLoader,
 * and the result goes to GameRefreshCallback for the same activity and listener.
 */
package app.main;

import java.util.TimerTask;

import app.base.BaseActivity;
import loader.SgfLoader;
import sgf.SgfGame;

public final class GameRefreshTask extends TimerTask {
    public final BaseActivity activity;
    public final SgfGame game;
    public final OpeningBookListener listener;

    public GameRefreshTask(BaseActivity baseActivity, OpeningBookListener openingBookListener, SgfGame sgfGame) {
        this.game = sgfGame;
        this.activity = baseActivity;
        this.listener = openingBookListener;
    }

    @Override
    public final void run() {
        String property;
        SgfGame sgfGame = game;
        // A null game, or a game without a "UR" property, makes the run do nothing.
        if (sgfGame == null || (property = sgfGame.getProperty("UR")) == null) {
            return;
        }
        // The loader calls back through GameRefreshCallback, which checks that the activity is
        // still alive before delivering.
        SgfLoader.load(property, new GameRefreshCallback(activity, listener));
    }
}
