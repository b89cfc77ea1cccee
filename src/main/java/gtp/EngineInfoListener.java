/*
 * Called by handleResponse with the connection, the command sent and the engine's reply.
 */
package gtp;

public interface EngineInfoListener {
    void onEngineOutput(AnalyserConnection controller, String output, String formattedMessage);
}
