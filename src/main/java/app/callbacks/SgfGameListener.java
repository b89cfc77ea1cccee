/*
 * Receives a loaded or changed game for the variation tree.
 */
package app.callbacks;

import sgf.SgfGame;

/** 载入（或改动）了棋谱：变化图的棋谱树显示它 */
public interface SgfGameListener {
    void onSgfGameLoaded(SgfGame sgfGame);
}
