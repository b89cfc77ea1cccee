package app.listener;

/** The score panel of the game screen: the board size changed, a count was asked for, or the panel was put away. */
public interface BoardStateListener {
    void onBoardSizeChanged(int size);

    void onScoreHidden();

    void onScoreRequested();
}
