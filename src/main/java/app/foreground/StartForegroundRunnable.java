/*
 * Holds the arguments for moving the WorkManager foreground service into the foreground and makes
 * that call when run.
 */
package app.foreground;

import android.app.Notification;
import android.os.Build;

import androidx.work.impl.foreground.SystemForegroundService;

public final class StartForegroundRunnable implements Runnable {
    public final SystemForegroundService service;
    public final int notificationId;
    public final Notification notification;
    /**
     * Used only on API 29 and later; older devices ignore it.
     */
    public final int foregroundServiceType;

    public StartForegroundRunnable(SystemForegroundService systemForegroundService, int notificationId, Notification notification, int foregroundServiceType) {
        this.service = systemForegroundService;
        this.notificationId = notificationId;
        this.notification = notification;
        this.foregroundServiceType = foregroundServiceType;
    }

    @Override
    public final void run() {
        int sdkInt = Build.VERSION.SDK_INT;
        Notification notification = this.notification;
        int notificationId = this.notificationId;
        SystemForegroundService systemForegroundService = this.service;
        // API 29 added the startForeground overload that takes a service type; older releases only
        // have the two-argument form, so calling the newer one there would fail.
        if (sdkInt >= 29) {
            systemForegroundService.startForeground(notificationId, notification, this.foregroundServiceType);
        } else {
            systemForegroundService.startForeground(notificationId, notification);
        }
    }
}
