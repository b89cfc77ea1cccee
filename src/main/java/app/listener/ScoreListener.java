package app.listener;

import go.engine.KoState;

/** Told of the last move after the position changes (sounds, spoken moves) and of the game's end. */
public interface ScoreListener {
    void onStateChanged(KoState lastMove);

    void onStateUpdated(KoState lastMove);

    /** The game ended: the colour that lost (resigned or timed out) and the lead, or -2 without a count. */
    void onGameResult(byte color, float lead);
}
