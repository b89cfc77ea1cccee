package app.text;

import android.app.Service;

import androidx.annotation.RequiresApi;

/** Takes a service out of the foreground and removes its notification (API 24 and later). */
public final class ForegroundHelper {
    @RequiresApi(24)
    public static void stopForegroundCompat(Service service) {
        service.stopForeground(Service.STOP_FOREGROUND_REMOVE);
    }
}
