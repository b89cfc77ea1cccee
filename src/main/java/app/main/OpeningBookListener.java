package app.main;

import app.sgf.SgfGame;

public interface OpeningBookListener {
    void onResult(SgfGame sgfGame, boolean result);
}
