package app.listener;

import sgf.SgfNode2;

/** The game's progress (winrate and lead trend): refreshed on each node and on a new game. */
public interface ProgressListener {
    void onProgress();

    void onNodeSelected(SgfNode2 node);

    void onNewGame(int boardSize);
}
