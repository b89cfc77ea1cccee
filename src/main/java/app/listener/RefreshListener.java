package app.listener;

/** Refreshed after each change of position; also told of a new game. */
public interface RefreshListener {
    void onRefresh();

    void onNewGame(int boardSize);
}
