/*
 * callback that receives a numeric error code and message from an analyser connection.
 */
package gtp;

public interface EngineCallback {
    void onError(AnalyserConnection engineClient, int code, String message);
}
