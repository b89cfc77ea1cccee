package app.listener;

/**
 * The score panel of the game screen: the board size changed, a count was asked for, or the panel was put away.
 * As the session's RefreshListener (timerListener): a new game sets the board size, and a change of position
 * puts the count of the old position away. As the game-over listener, a double pass in play asks for the count.
 */
public interface BoardStateListener extends RefreshListener, listener.GameOverListener {
    void onBoardSizeChanged(int size);

    void onScoreHidden();

    void onScoreRequested();

    @Override
    default void onNewGame(int boardSize) {
        onBoardSizeChanged(boardSize);
    }

    @Override
    default void onRefresh() {
        onScoreHidden();
    }

    @Override
    default void onGameOver() {
        onScoreRequested();
    }
}
