/*
 * Click handler that starts a specific external app's main activity when that app is installed, or
 * opens its web page in WebViewActivity when it is not. Tracking event "2011" is reported after
 * either branch.
 */
package app.main;

import android.content.ComponentName;
import android.content.Intent;

import cn.garlavik.aq.AhQGoApplication;
import cn.garlavik.aq.module.web.WebViewActivity;

import app.base.BaseActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ZhiziLaunchHandler extends Lambda implements Function1 {
    public final BaseActivity activity;

    public ZhiziLaunchHandler(BaseActivity baseActivity) {
        super(1);
        this.activity = baseActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        EngineDialogHelper engineDialogHelper = EngineDialogHelper.INSTANCE;
        BaseActivity baseActivity = this.activity;
        // The labeled block lets the catch skip building the Intent with break launch while still
        // reaching the event report below it.
        launch:
        {
            try {
                AhQGoApplication application = AhQGoApplication.instance;
                // getPackageInfo throws NameNotFoundException when the package is absent. The
                // exception is the only signal used here; the returned info is ignored.
                AhQGoApplication.ContextHolder.getContext().getPackageManager().getPackageInfo("com.magictek.zhizigo", 0);
            } catch (Exception e) {
                // the app is not installed, so its website opens instead
                WebViewActivity.WebViewLauncher.startSimple(baseActivity, "http://www.zhizigo.cn/");
                break launch;
            }
            Intent intent = new Intent();
            // Names an explicit component, so the launch targets that package and activity
            // directly.
            intent.setComponent(new ComponentName("com.magictek.zhizigo", "com.magictek.zhizigo.MainActivity"));
            baseActivity.startActivity(intent);
        }
        EventTracker eventTracker = new EventTracker();
        eventTracker.eventName = "2011";
        eventTracker.report();
        return Unit.INSTANCE;
    }
}
