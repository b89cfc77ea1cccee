package app.listener;

/** Refreshed after each change of position; also told of a new game. */
public interface RefreshListener extends app.callback.TimerUpdater {
    void onRefresh();

    void onNewGame(int boardSize);
}
