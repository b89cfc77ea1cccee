package app.listener;

import go.engine.KoState;

/** Told of the last move after the position changes (sounds, spoken moves, game end). */
public interface ScoreListener {
    void onStateChanged(KoState lastMove);

    void onStateUpdated(KoState lastMove);
}
