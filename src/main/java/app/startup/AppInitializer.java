package app.startup;

import android.app.Application;

import app.main.ActivityTracker;
import app.util3.AppInfo;

import com.umeng.commonsdk.UMConfigure;

/**
 * What the app starts once the user has agreed to the privacy terms: the analytics SDK (its
 * pre-init ran in AhQGoApplication) and the activity tracking that reports pages to it and tells
 * AppVisibilityObservers when the app comes and goes.
 */
public final class AppInitializer {
    public static void init(Application application) {
        UMConfigure.init(application, "YOUR_UMENG_APP_KEY", AppInfo.getChannel(), UMConfigure.DEVICE_TYPE_PHONE, "");
        application.registerActivityLifecycleCallbacks(ActivityTracker.INSTANCE);
    }
}
