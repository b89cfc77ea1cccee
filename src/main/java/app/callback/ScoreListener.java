package app.callback;

import go.engine.KoState;

/**
 * The game's events under the names the duel screen's event handler (app.board.GameEventHandler)
 * implements: the session tells it through app.listener.ScoreListener, whose calls pass on here.
 */
public interface ScoreListener extends app.listener.ScoreListener {
    /** The game ended: the colour that lost and the lead, or -2 without a count. */
    void onScoreUpdated(byte color, float score);

    void onPlayerPassed(byte color);

    /** A move was played (sounds, spoken coordinates). */
    void onMovePlaced(KoState koState);

    /** The position went back or jumped to another node. */
    void onMoveRemoved(KoState koState);

    @Override
    default void onStateChanged(KoState lastMove) {
        onMovePlaced(lastMove);
    }

    @Override
    default void onStateUpdated(KoState lastMove) {
        onMoveRemoved(lastMove);
    }

    @Override
    default void onGameResult(byte color, float lead) {
        onScoreUpdated(color, lead);
    }
}
