/*
 * Foreground service that keeps the app's process running, posting a notification that names the
 * app and offering a binder for local binding. onCreate creates the notification channel where
 * needed and promotes the service to the foreground. onDestroy removes that status. onStartCommand
 * asks the system to recreate the service if it is killed.
 */
package cn.garlavik.aq.module.game;

import setup.NotificationChannelHelper;

import app.text.ForegroundHelper;

import channel.ChannelHelper;

import androidx.core.app.NotificationCompat;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.Build;
import android.os.IBinder;
import android.util.Log;

import app.util3.AppInfo;

import cn.garlavik.aq.R;

import app.compat2.CompatUtils;

public final class GameService extends Service {

    /**
     * One binder for the service's lifetime; every bind gets this same object, which exposes no
     * methods of its own.
     */
    public final GameBinder binder = new GameBinder();

    public final class GameBinder extends Binder {
    }


    @Override
    public final void onTimeout(int startId) {
        // The system calls this when a time-limited foreground service reaches its limit; stopping
        // here ends the service instead of leaving it running past the limit.
        super.onTimeout(startId);
        stopSelf();
    }

    @Override
    public final void onCreate() {
        super.onCreate();

        try {
            // Notification channels exist only from API 26, so older devices skip channel
            // creation; a missing notification manager is skipped too.
            if (Build.VERSION.SDK_INT >= 26) {
                NotificationChannelHelper.prepare();
                NotificationChannel notificationChannelA = ChannelHelper.createChannel();
                Object systemService = getSystemService("notification");
                NotificationManager notificationManager = systemService instanceof NotificationManager ? (NotificationManager) systemService : null;
                if (notificationManager != null) {
                    notificationManager.createNotificationChannel(notificationChannelA);
                }
            }
            // The title and content text both use the app label, and the ticker repeats the
            // content text.
            NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, "cn.garlavik.aq");
            notificationBuilder.setSmallIcon(AppInfo.getIconRes());
            notificationBuilder.setContentTitle(AppInfo.getAppLabel());
            notificationBuilder.setContentText(getString(R.string.app_run_background_des, AppInfo.getAppLabel()));

            String string = getString(R.string.app_run_background_des, AppInfo.getAppLabel());
            notificationBuilder.setTicker(string);

            Notification notification = notificationBuilder.build();
            // From API 29 the helper performs the foreground start; older devices use notification
            // id 1.
            if (Build.VERSION.SDK_INT >= 29) {
                CompatUtils.startForegroundCompat(this, notification);
            } else {
                startForeground(1, notification);
            }
        } catch (Exception e) {
            Log.e("GameService", "Failed to start foreground notification", e);
        }
    }

    @Override
    public final int onStartCommand(Intent intent, int flags, int startId) {
        super.onStartCommand(intent, flags, startId);
        // 1 is START_STICKY: after the process is killed, the system recreates the service and may
        // call this with a null intent.
        return 1;
    }

    @Override
    public final IBinder onBind(Intent intent) {
        return this.binder;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Failures while leaving the foreground are ignored, so destruction always completes;
        // stopForeground(true) also removes the notification.
        try {
            if (Build.VERSION.SDK_INT >= 24) {
                ForegroundHelper.stopForegroundCompat(this);
            } else {
                stopForeground(true);
            }
        } catch (Exception unused) {
        }
    }
}
