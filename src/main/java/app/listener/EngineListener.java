/*
 * A segment told of the game's engine state by its tab index: 0 when a game has been loaded and
 * starts, 1 when it is paused. It is the session's EngineStateListener (GameSession.register
 * registers it as one), whose onEngineStateChanged passes the state on.
 */
package app.listener;

import listener.EngineStateListener;

public interface EngineListener extends EngineStateListener {
    default void onTabChanged(int currentTabIndex) {
    }

    @Override
    default void onEngineStateChanged(int state) {
        onTabChanged(state);
    }
}
