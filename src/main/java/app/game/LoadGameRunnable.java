/*
 * Runs on the UI thread when the followed live game has changed (kind 2, the live view's): the
 * new game waits in the presenter and the update hint shows; a tap on the hint loads it
 * (LiveGamePresenter.refreshGame). With the settings' live auto refresh on, it is loaded at once.
 */
package app.game;

import android.view.View;

import app.ui2.LiveGamePresenter;
import app.util3.Prefs;
import sgf.SgfGame;

public final class LoadGameRunnable implements Runnable {
    public final LiveGamePresenter presenter;
    public final int kind;
    public final SgfGame game;

    public LoadGameRunnable(LiveGamePresenter presenter, int kind, SgfGame game) {
        this.presenter = presenter;
        this.kind = kind;
        this.game = game;
    }

    @Override
    public final void run() {
        this.presenter.pendingGame = this.game;
        if (Prefs.sharedPreferences.getBoolean("KEY_LIVE_AUTO_REFRESH", false)) {
            this.presenter.refreshGame();
        } else {
            this.presenter.liveUpdateHint.setVisibility(View.VISIBLE);
        }
    }
}
