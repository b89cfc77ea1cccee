/*
 * Application subclass that wraps the base context for in-app language switching, installs
 * MultiDex and publishes itself as the static instance before any other startup code runs.
 * onCreate loads the service settings, then checks that the installed package name equals
 * AppInfo's. Only on a match does it pre-initialize the Umeng SDK, and full startup through
 * AppInitializer follows only once the privacy flag is stored as true. Other code reaches the
 * instance through ContextHolder.getContext, which throws until attachBaseContext has run.
 */
package cn.garlavik.aq;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import androidx.multidex.MultiDex;

import com.hjq.language.MultiLanguages;
import com.umeng.commonsdk.UMConfigure;

import kotlin.jvm.internal.Intrinsics;

import app.netconfig.ServiceSettings;
import app.startup.AppInitializer;
import app.util3.AppInfo;
import app.util3.Prefs;

public final class AhQGoApplication extends Application {

    public static AhQGoApplication instance;

    @Override
    public final void attachBaseContext(Context context) {
        // The context is wrapped before super stores it, so resources resolve in the chosen
        // language from the start.
        super.attachBaseContext(MultiLanguages.attach(context));
        MultiDex.install(this);
        instance = this;
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        // Fuel's requests follow the site.base setting from the start: ServiceSettings installs it when loaded
        ServiceSettings.INSTANCE.getServices();
        try {
            Context context = ContextHolder.getContext();
            String string = context.getPackageManager().getPackageInfo(ContextHolder.getContext().getPackageName(), 0).packageName;
            // 包名不符时不初始化统计 SDK
            if (TextUtils.isEmpty(string) || !Intrinsics.areEqual(string, AppInfo.getPackageName())) {
                return;
            }
        } catch (Throwable th) {
            th.printStackTrace();
            // A failure while reading package info also skips all SDK setup.
            return;
        }
        UMConfigure.preInit(this, "YOUR_UMENG_APP_KEY", AppInfo.getChannel());
        // The flag defaults to false, so a fresh install skips AppInitializer until the flag is
        // written as true.
        if (Prefs.sharedPreferences.getBoolean("KEY_AGREE_PRIVACY", false)) {
            AppInitializer.init(this);
        }
    }

    /** 应用实例：即 ContextHolder.getContext() */
    public static AhQGoApplication getInstance() {
        return ContextHolder.getContext();
    }

    public static final class ContextHolder {
        public static AhQGoApplication getContext() {
            AhQGoApplication application = instance;
            if (application != null) {
                return application;
            }
            // This call always throws, so getContext never returns null.
            Intrinsics.throwUninitializedPropertyAccessException("gContext");
            throw null;
        }
    }
}
