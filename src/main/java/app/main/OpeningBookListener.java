/*
 * Callback contract that receives a game record and a boolean result.
 */
package app.main;

import sgf.SgfGame;

public interface OpeningBookListener {
    void onResult(SgfGame sgfGame, boolean result);
}
