/*
 * Receives each line setResponse stores, after the analysis cache has seen it.
 */
package gtp;

public interface EngineOutputListener {
    void onMessage(String s);
}
