/*
 * Wraps a single call that cancels a notification by id through the WorkManager foreground
 * service's notification manager, so the call can be passed around as a Runnable.
 */
package app.foreground;

import androidx.work.impl.foreground.SystemForegroundService;

public final class CancelNotificationRunnable implements Runnable {
    public final SystemForegroundService service;
    /**
     * Must match the id the notification was shown with, or a different notification, or none, is
     * cancelled.
     */
    public final int notificationId;

    public CancelNotificationRunnable(SystemForegroundService systemForegroundService, int notificationId) {
        this.service = systemForegroundService;
        this.notificationId = notificationId;
    }

    @Override
    public final void run() {
        this.service.mNotificationManager.cancel(this.notificationId);
    }
}
