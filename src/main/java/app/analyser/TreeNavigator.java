package app.analyser;

import android.os.Handler;

import cn.garlavik.aq.core.GameSession;

/**
 * The move manager as the auto-play dialog reaches it: its session, the handler auto-play steps are
 * posted on and the step itself.
 */
public final class TreeNavigator {
    public final GameController navigator;
    public final GameSession session;
    public final Handler handler;
    public final Runnable autoPlayRunnable;

    public TreeNavigator(GameController navigator) {
        this.navigator = navigator;
        this.session = navigator.getSession();
        this.handler = navigator.mHandler;
        this.autoPlayRunnable = navigator.mAutoPlayTask;
    }
}
