/*
 * Shows the app icon and label, then either asks for privacy consent or goes on to the next step.
 * Without consent, a PrivacyDialog is shown with retry and finish actions. With consent, a
 * SplashDelayAction is invoked with 250 right away, unless every app-open ad condition passes. In
 * that case AppOpenAdManager.showIfReady receives the action wrapped as its callback. The
 * main-thread handler's pending work is cleared in onDestroy.
 */
package cn.garlavik.aq.module.splash;

import cn.garlavik.aq.R;

import startup.PrivacyDialog;
import app.startup.SplashDelayAction;
import app.startup.SplashFinishAction;
import app.startup.SplashRetryAction;

import android.os.Bundle;
import android.os.Looper;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.util3.AppInfo;
import app.util3.Prefs;

import app.base.BaseActivity;

import com.umeng.cconfig.UMRemoteConfig;

import java.util.Map;

import renbemex.callbacks.UiTask;

import app.main.DeviceConfigHelper;

import app.ads.AdManager;
import app.ads.AppOpenSplashListener;
import app.ads.ZeroLongInvoker;

import app.splashad.AppOpenAdManager;

import app.ipc.MainHandler;

public final class SplashActivity extends BaseActivity {

    /**
     * Runs work on the main looper. Everything queued on it is dropped in onDestroy.
     */
    public final MainHandler handler = new MainHandler(Looper.getMainLooper());

    public final UiTask jumpTask = new UiTask(2, this);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_splash);

        isTaskRoot();
        setFullScreen(Prefs.sharedPreferences.getBoolean("KEY_HIDE_STATUS_BAR", false));

        ((ImageView) findViewById(R.id.iv_splash_icon)).setImageResource(AppInfo.getIconRes());
        ((TextView) findViewById(R.id.tv_splash_title)).setText(AppInfo.getAppLabel());

        // The consent flag defaults to false, so a first launch always reaches the privacy dialog.
        if (Prefs.sharedPreferences.getBoolean("KEY_AGREE_PRIVACY", false)) {
            ViewGroup adContainer = findViewById(R.id.fl_splash_ad_container);
            SplashDelayAction loadFinishRunnable = new SplashDelayAction(this);

            if (AdManager.isAdDisabled("app_open")) {
                loadFinishRunnable.invoke(250L);
            } else {
                // Milliseconds elapsed since the stored first-launch time.
                long diff = System.currentTimeMillis() - Prefs.getLong("KEY_FIRST_LAUNCH_TIME_V2");
                boolean configInitialized = DeviceConfigHelper.enabled;
                // delay in seconds after the first launch before splash ads are shown
                String configValue = UMRemoteConfig.getInstance().getConfigValue("AD_SPLASH_DELAY");
                // A missing remote value falls back to 3600 seconds.
                if (configValue == null) {
                    configValue = "3600";
                }
                // Also the fallback when the remote value is empty or not a number, since the
                // parse failure is only logged.
                int delaySeconds = 3600;
                if (!TextUtils.isEmpty(configValue)) {
                    try {
                        delaySeconds = Integer.parseInt(configValue);
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                }
                // The ad is shown only after the configured delay and when neither a cooldown nor
                // a no-ad reward is active. Example: with delay 3600, at least 3,600,000 ms must
                // have passed since first launch, or the splash moves straight on.
                if (diff < delaySeconds * 1000 || AdManager.isSplashCoolingDown() || AdManager.isNoAdRewardActive()) {
                    loadFinishRunnable.invoke(250L);
                } else {
                    Map<String, String> loaderParams = AppOpenAdManager.adUnitIds;
                    // The same SplashDelayAction is handed over through ZeroLongInvoker, so the ad
                    // path and the no-ad path end in the same action.
                    AppOpenAdManager.showIfReady(
                            this,
                            new AppOpenSplashListener(),
                            new ZeroLongInvoker(loadFinishRunnable)
                    );
                }
            }
        } else {
            new PrivacyDialog(this, new SplashRetryAction(this), new SplashFinishAction(this)).show();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Passing null removes every callback and message on this handler, so none runs after the
        // activity is gone.
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * Leaving super uncalled means the back key does not close the splash screen.
     */
    @Override
    public void onBackPressed() {
        // Disabled
    }
}
