package analyser.engine;

import gtp.AnalyserConnection;
import gtp.AnalyserFailure;

/** Hears how AnalyseThread brings its engines up: starting (settings go in here), ready, or failed to start. */
public interface AnalyseListener {
    /** The engine started; it is being cleared and set up before it is ready. */
    void onStarting(AnalyserConnection client);

    /** The engine is set up and takes analysis. */
    void onConnected(AnalyserConnection client);

    /** The engine could not be started; failure says why. */
    void onConnectFailed(AnalyserConnection client, AnalyserFailure failure);
}
