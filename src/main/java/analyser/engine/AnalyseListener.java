package analyser.engine;

import gtp.AnalyserConnection;
import gtp.AnalyserFailure;

/** Hears how AnalyseThread brings its engines up: starting (settings go in here), ready, or failed to start. */
public interface AnalyseListener {
    /** The engine started; it is being cleared and set up before it is ready. */
    default void onStarting(AnalyserConnection client) {
    }

    /** The engine is set up and takes analysis. */
    default void onConnected(AnalyserConnection client) {
        applyHandicapAdvantage(client);
    }

    /** The engine could not be started; failure says why. */
    default void onConnectFailed(AnalyserConnection client, AnalyserFailure failure) {
        onResult(client, failure);
    }

    // The duel screen's listener (app.board.EngineConfigListener) names these.

    /** onConnectFailed: the engine could not be started. */
    default void onResult(AnalyserConnection client, AnalyserFailure failure) {
    }

    /** onConnected: the engines are set up; the duel sends each its playout-doubling advantage here. */
    default void applyHandicapAdvantage(AnalyserConnection client) {
    }

    /** An engine that was running failed. */
    default void onEngineError(AnalyserConnection client) {
    }
}
