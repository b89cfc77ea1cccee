/*
 * Stand-in for a Google Mobile Ads internal interface (named Listener in the app's util2 package),
 * which has no public name: the logger that EngineConfigResolver implements with an empty body.
 */
package app.util2;

public interface Listener {
    void logInfo(Throwable throwable, String message, float rate);
}
