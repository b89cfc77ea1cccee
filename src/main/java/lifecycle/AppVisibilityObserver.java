package lifecycle;

import android.app.Activity;

/**
 * Told when the app comes to the foreground (its first activity started) and goes to the
 * background (its last activity stopped); ActivityTracker sends both through ObserverDispatcher.
 */
public interface AppVisibilityObserver {
    void onForeground(Activity activity);

    void onBackground(Activity activity);
}
