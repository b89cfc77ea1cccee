/*
 * Decides whether and when to show AdMob banner, interstitial, rewarded and app-open ads. Every
 * path first asks isAdDisabled, then applies time gates read from remote config with fixed
 * fallbacks: a delay since first launch, a per-alias interstitial cooldown, and an active no-ad
 * reward. As activity callbacks and a lifecycle observer, the singleton records the last ordinary
 * started activity and stamps lastBackgroundTime on ON_STOP. On ON_START it tries an app-open ad
 * on that activity. Unit ids come from AppOpenAdManager.adUnitIds by alias, and outcomes go to
 * EventTracker.
 */
package app.ads;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.ViewGroup;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import app.base.BaseActivity;
import app.main.ClockOffset;
import app.main.DeviceConfigHelper;
import app.main.EventTracker;
import app.splashad.AppOpenAdManager;
import app.splashad.NoOpCallback;
import app.util3.Prefs;


import com.google.android.gms.ads.AdActivity;
import com.umeng.cconfig.UMRemoteConfig;

import java.util.Map;

@SuppressLint("StaticFieldLeak")
public final class AdManager implements Application.ActivityLifecycleCallbacks, LifecycleObserver {

    /**
     * All state below is static, so the activity callbacks and lifecycle events handled by this
     * instance feed the same fields.
     */
    public static final AdManager INSTANCE = new AdManager();

    /**
     * Last started activity that is neither an AdActivity nor a SplashActivity. It hosts the
     * app-open ad and stays null until the first such start.
     */
    public static Activity currentActivity;

    /**
     * Wall-clock millis of the last ON_STOP. Until then it is 0, so on the first check the elapsed
     * time equals the current time.
     */
    public static long lastBackgroundTime;

    // ========== Helpers ==========

    public static boolean isAdDisabled(String alias) {
        // Three lookups run in order: remote-config "AD", device-config "AD", then device-config
        // for the alias. The first that passes the L6.j_2.a check against "false" makes the result
        // true, and false comes only when all three fail. Example: neither "AD" value matches but
        // the alias value does, so the result is true and the ad is skipped.
        boolean enabled = DeviceConfigHelper.enabled;
        String global = UMRemoteConfig.getInstance().getConfigValue("AD");
        if (!kotlin.jvm.internal.Intrinsics.areEqual(global, "false")) {
            global = DeviceConfigHelper.getConfigValue2("AD");
            if (!kotlin.jvm.internal.Intrinsics.areEqual(global, "false")) {
                global = DeviceConfigHelper.getConfigValue2(alias);
                if (!kotlin.jvm.internal.Intrinsics.areEqual(global, "false")) {
                    return false;
                }
            }
        }
        return true;
    }

    public static boolean isNoAdRewardActive() {
        // The comparison clock is elapsedRealtime plus ClockOffset.bootTimeOffset, so the stored
        // end time must be on that same scale. Example: stored 5,000,000 against a shifted now of
        // 4,200,000 means the reward is active and ads are suppressed.
        long rewardEndTime = Prefs.getLong("KEY_NO_AD_REWARD_TIME");
        return rewardEndTime > SystemClock.elapsedRealtime() + ClockOffset.bootTimeOffset;
    }

    public static boolean isSplashCoolingDown() {
        // The config value is in seconds. Null falls back to "120", and an empty or unparsable
        // value gives 120,000 ms. Example: backgrounded 90 s ago with "60" gives 90,000 < 60,000,
        // false, so the app-open ad may show; with the default it is still cooling down.
        long now = System.currentTimeMillis();
        long elapsed = now - lastBackgroundTime;
        boolean enabled = DeviceConfigHelper.enabled;
        String value = UMRemoteConfig.getInstance().getConfigValue("AD_SPLASH_INTERNAL");
        if (value == null) {
            value = "120";
        }
        boolean isEmpty = TextUtils.isEmpty(value);
        if (!isEmpty) {
            try {
                int parsed = Integer.parseInt(value);
                return elapsed < parsed * 1000;
            } catch (NumberFormatException e) {
                e.printStackTrace();
                return elapsed < 120000;
            }
        }
        return elapsed < 120000;
    }

    public static void showBannerAd(BaseActivity activity, ViewGroup container, String alias) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "activity");
        if (isAdDisabled(alias)) {
            return;
        }
        long now = System.currentTimeMillis();
        long firstLaunch = Prefs.getLong("KEY_FIRST_LAUNCH_TIME_V2");
        boolean enabled = DeviceConfigHelper.enabled;
        // AD_BANNER_DELAY counts seconds since KEY_FIRST_LAUNCH_TIME_V2 and is 14400 when null,
        // empty or unparsable. Example: first launch 3 h ago gives 10,800,000 < 14,400,000, so no
        // banner is added yet.
        String firstSeenDelayValue = UMRemoteConfig.getInstance().getConfigValue("AD_BANNER_DELAY");
        if (firstSeenDelayValue == null) {
            firstSeenDelayValue = "14400";
        }
        boolean isEmpty = TextUtils.isEmpty(firstSeenDelayValue);
        int firstSeenDelaySeconds = 14400;
        if (!isEmpty) {
            try {
                firstSeenDelaySeconds = Integer.parseInt(firstSeenDelayValue);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
        if (now - firstLaunch < firstSeenDelaySeconds * 1000) {
            return;
        }
        if (isNoAdRewardActive()) {
            return;
        }
        // An alias missing from adUnitIds gives an empty unit id; the view is still created and
        // added to container.
        String adUnitId = AppOpenAdManager.adUnitIds.get(alias);
        if (adUnitId == null) {
            adUnitId = "";
        }
        final com.google.android.gms.ads.AdView adView = new com.google.android.gms.ads.AdView(activity);
        adView.setAdSize(com.google.android.gms.ads.AdSize.BANNER);
        adView.setAdUnitId(adUnitId);
        container.addView(adView);
        final class OnResumeAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
            OnResumeAction() {
                super(0);
            }

            @Override
            public final Object invoke() {
                adView.resume();
                return kotlin.Unit.INSTANCE;
            }
        }
        // The three hooks go into the activity's onResumeAction, onPauseAction and onFinishAction
        // fields, and each captures adView. A later banner on the same activity overwrites them,
        // leaving only the newest view reachable this way.
        activity.onResumeAction = new OnResumeAction();
        final class OnPauseAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
            OnPauseAction() {
                super(0);
            }

            @Override
            public final Object invoke() {
                adView.pause();
                return kotlin.Unit.INSTANCE;
            }
        }
        activity.onPauseAction = new OnPauseAction();
        final class OnFinishAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
            OnFinishAction() {
                super(0);
            }

            @Override
            public final Object invoke() {
                adView.destroy();
                return kotlin.Unit.INSTANCE;
            }
        }
        activity.onFinishAction = new OnFinishAction();
        com.google.android.gms.ads.AdRequest request = new com.google.android.gms.ads.AdRequest.Builder().build();
        adView.loadAd(request);
        // These use the codes AppOpenListener sends from onAdClicked (2007), onAdFailed (2006,
        // with error text) and onAdLoaded (2005), with from=admob and the alias as unit.
        adView.setAdListener(new com.google.android.gms.ads.AdListener() {
            @Override
            public final void onAdClicked() {
                EventTracker tracker = new EventTracker();
                tracker.eventName = "2007";
                tracker.addParam("unit", alias);
                tracker.addParam("from", "admob");
                tracker.report();
            }

            @Override
            public final void onAdFailedToLoad(com.google.android.gms.ads.LoadAdError error) {
                EventTracker tracker = new EventTracker();
                tracker.eventName = "2006";
                tracker.addParam("unit", alias);
                tracker.addParam("from", "admob");
                String errorString = error.toString();
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(errorString, "toString(...)");
                tracker.addParam("error", errorString);
                tracker.report();
            }

            @Override
            public final void onAdLoaded() {
                EventTracker tracker = new EventTracker();
                tracker.eventName = "2005";
                tracker.addParam("unit", alias);
                tracker.addParam("from", "admob");
                tracker.report();
            }
        });
    }

    public static void showInterstitialAd(BaseActivity activity, String alias) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "activity");
        if (isAdDisabled(alias)) {
            return;
        }
        long now = System.currentTimeMillis();
        long firstLaunch = Prefs.getLong("KEY_FIRST_LAUNCH_TIME_V2");
        boolean enabled = DeviceConfigHelper.enabled;
        // Same first-launch gate as banners, keyed by AD_INTER_DELAY with a 7200-second default.
        String firstSeenDelayValue = UMRemoteConfig.getInstance().getConfigValue("AD_INTER_DELAY");
        if (firstSeenDelayValue == null) {
            firstSeenDelayValue = "7200";
        }
        boolean isEmpty = TextUtils.isEmpty(firstSeenDelayValue);
        int parsedFirstSeenDelay = 7200;
        if (!isEmpty) {
            try {
                parsedFirstSeenDelay = Integer.parseInt(firstSeenDelayValue);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
        if (now - firstLaunch < parsedFirstSeenDelay * 1000) {
            return;
        }
        long now2 = System.currentTimeMillis();
        SharedPreferences prefs = Prefs.sharedPreferences;
        // The cooldown is per alias because the key is suffixed with it. AD_INTER_INTERNAL gives
        // the gap in seconds, 1200 by default. Example: shown 10 minutes ago gives 600,000 <
        // 1,200,000, so the call returns.
        long lastShown = Prefs.getLong("KEY_AD_INTER_LAST_SHOW_TIME_".concat(alias));
        boolean enabled2 = DeviceConfigHelper.enabled;
        String cooldownValue = UMRemoteConfig.getInstance().getConfigValue("AD_INTER_INTERNAL");
        if (cooldownValue == null) {
            cooldownValue = "1200";
        }
        boolean isEmpty2 = TextUtils.isEmpty(cooldownValue);
        int parsedCooldown = 1200;
        if (!isEmpty2) {
            try {
                parsedCooldown = Integer.parseInt(cooldownValue);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
        if (now2 - lastShown < parsedCooldown * 1000) {
            return;
        }
        if (isNoAdRewardActive()) {
            return;
        }
        // adHolder.a is shared with InterstitialLoadCallback, whose e and d methods null it.
        final kotlin.jvm.internal.Ref.ObjectRef<com.google.android.gms.ads.interstitial.InterstitialAd> adHolder = new kotlin.jvm.internal.Ref.ObjectRef<>();
        com.google.android.gms.ads.AdRequest request = new com.google.android.gms.ads.AdRequest.Builder().build();
        String adUnitId = AppOpenAdManager.adUnitIds.get(alias);
        if (adUnitId == null) {
            adUnitId = "";
        }
        com.google.android.gms.ads.interstitial.InterstitialAd.load(activity, adUnitId, request, new com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback() {
            @Override
            public final void onAdFailedToLoad(com.google.android.gms.ads.LoadAdError error) {
                // A failed load leaves the last-show time untouched, so the cooldown does not hold
                // back the next attempt.
                adHolder.element = null;
                EventTracker tracker = new EventTracker();
                tracker.eventName = "2006";
                tracker.addParam("unit", alias);
                tracker.addParam("from", "admob");
                String errorString = error.toString();
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(errorString, "toString(...)");
                tracker.addParam("error", errorString);
                tracker.report();
            }

            @Override
            public final void onAdLoaded(com.google.android.gms.ads.interstitial.InterstitialAd ad) {
                com.google.android.gms.ads.interstitial.InterstitialAd interstitialAd = (com.google.android.gms.ads.interstitial.InterstitialAd) ad;
                adHolder.element = interstitialAd;
                // The callback is attached before e(activity) is called through adHolder.
                interstitialAd.setFullScreenContentCallback(new InterstitialLoadCallback(alias, adHolder));
                com.google.android.gms.ads.interstitial.InterstitialAd loadedAd = adHolder.element;
                if (loadedAd != null) {
                    loadedAd.show(activity);
                }
                // The time is stamped when the load succeeds; this is the value the cooldown check
                // above reads for this alias.
                long now3 = System.currentTimeMillis();
                String unitId = alias;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(unitId, "alias");
                SharedPreferences prefs = Prefs.sharedPreferences;
                Prefs.putLong(now3, "KEY_AD_INTER_LAST_SHOW_TIME_".concat(unitId));
                EventTracker tracker = new EventTracker();
                tracker.eventName = "2005";
                tracker.addParam("unit", unitId);
                tracker.addParam("from", "admob");
                tracker.report();
            }
        });
    }

    public static void showRewardAd(BaseActivity activity, kotlin.jvm.functions.Function0 onRewardVerify) {
        // Rewarded ads check only the no_ad_reward switch. No first-launch delay, cooldown or
        // active-reward gate applies here.
        if (isAdDisabled("no_ad_reward")) {
            return;
        }
        String adUnitId = AppOpenAdManager.adUnitIds.get("no_ad_reward");
        if (adUnitId == null) {
            adUnitId = "";
        }
        com.google.android.gms.ads.rewarded.RewardedAd.load(activity, adUnitId, new com.google.android.gms.ads.AdRequest.Builder().build(),
                new RewardLoadCallback(activity, onRewardVerify));
    }

    // ========== Activity Lifecycle ==========

    @Override
    public final void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "activity");
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "activity");
        // Only here is currentActivity set, so it never points at an ad or splash activity.
        if (!(activity instanceof AdActivity)) {
            if (!activity.getClass().getName().equals("cn.garlavik.aq.module.splash.SplashActivity")) {
                currentActivity = activity;
            }
        }
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "activity");
    }

    @Override
    public final void onActivityPaused(Activity activity) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "activity");
    }

    @Override
    public final void onActivityStopped(Activity activity) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "activity");
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "activity");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(outState, "outState");
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "activity");
        if (currentActivity == activity) {
            currentActivity = null;
        }
    }

    // ========== Lifecycle Events ==========

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public final void onMoveToForeground() {
        // Gates run in order: disabled, splash cooldown, active reward, then a recorded activity
        // must exist.
        if (isAdDisabled("app_open")) {
            return;
        }
        if (isSplashCoolingDown()) {
            return;
        }
        if (isNoAdRewardActive()) {
            return;
        }
        Activity activity = currentActivity;
        if (activity != null) {
            Map<String, String> adUnitIds = AppOpenAdManager.adUnitIds;
            AppOpenListener appOpenListener = new AppOpenListener();
            AppOpenAdManager.showIfReady(activity, appOpenListener, NoOpCallback.INSTANCE);
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public final void onMoveToBackground() {
        // Uses wall-clock time, the scale isSplashCoolingDown compares against, not the
        // elapsedRealtime scale of the reward check.
        lastBackgroundTime = System.currentTimeMillis();
    }
}
