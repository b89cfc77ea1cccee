/*
 * Lets an activity appear on top of the lock screen.
 */
package app.adview;

import android.app.Activity;

public final class LockScreen {
    public static void enableShowWhenLocked(Activity activity) {
        activity.setShowWhenLocked(true);
    }
}
