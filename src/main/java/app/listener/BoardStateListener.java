package app.listener;

/**
 * The score panel of the game screen: the board size changed, a count was asked for, or the panel was put away.
 * As the session's RefreshListener (timerListener): a new game sets the board size, and a change of position
 * puts the count of the old position away.
 */
public interface BoardStateListener extends RefreshListener {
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
}
