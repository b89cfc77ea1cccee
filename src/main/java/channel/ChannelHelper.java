package channel;

import android.app.NotificationChannel;
import android.app.NotificationManager;

import androidx.annotation.RequiresApi;

import app.util3.AppInfo;

/** The notification channel of GameService's ongoing notification (id "cn.garlavik.aq", the app's name). */
public final class ChannelHelper {
    @RequiresApi(26)
    public static NotificationChannel createChannel() {
        return new NotificationChannel("cn.garlavik.aq", AppInfo.getAppLabel(), NotificationManager.IMPORTANCE_LOW);
    }
}
