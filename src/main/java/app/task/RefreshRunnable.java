/*
 * The live page's refresh (kind 2, the live view's): asks the page in the live WebView for its
 * HTML, which comes back to the presenter's HtmlParser (the "local_obj" interface), and runs again
 * after the refresh interval. LiveGamePresenter.stopLive ends it by clearing the presenter's
 * handler.
 */
package app.task;

import app.ui2.LiveGamePresenter;
import app.util3.Prefs;

public final class RefreshRunnable implements Runnable {
    public final int kind;
    public final LiveGamePresenter presenter;

    public RefreshRunnable(int kind, LiveGamePresenter presenter) {
        this.kind = kind;
        this.presenter = presenter;
    }

    @Override
    public final void run() {
        LiveGamePresenter presenter = this.presenter;
        presenter.liveWebView.loadUrl("javascript:window.local_obj.parse(document.documentElement.outerHTML);");
        presenter.mainHandler.postDelayed(this, Prefs.getInt("KEY_LIVE_REFRESH_INTERVAL_V2", 5) * 1000L);
    }
}
