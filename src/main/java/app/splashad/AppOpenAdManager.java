/*
 * Static, process-wide state for a single app-open ad. loadAd fetches one ad at a time by
 * placement and caches it with its load time; showIfReady shows that ad through an
 * AppOpenAdCallback while it is under four hours old, and otherwise runs onNext at once and starts
 * a load.
 */
package app.splashad;

import kotlin.jvm.internal.Intrinsics;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.ifmvo.togetherad.core.listener.SplashListener;

import java.util.LinkedHashMap;
import java.util.Map;

public final class AppOpenAdManager {
  public static boolean isLoading;

  public static AppOpenAd loadedAd;

  public static long loadTime;

  public static boolean isShowing;

  /**
   * Placement to ad unit id; a placement with no entry loads with an empty id.
   */
  public static Map<String, String> adUnitIds = (Map) new LinkedHashMap();

  public static final void showIfReady(Activity activity, SplashListener listener, kotlin.jvm.functions.Function0 onNext) {
    Intrinsics.checkNotNullParameter(activity, "activity");
    Intrinsics.checkNotNullParameter(onNext, "onNext");
    // While an ad is on screen onNext is not run here; AppOpenAdCallback runs it on dismiss or
    // failure.
    if (isShowing) {
      Log.d("TogetherAdAdmob", "The app open ad is already showing.");
    }
    else if (loadedAd == null || System.currentTimeMillis() - loadTime >= 14400000L) {
      // Example: with an ad loaded at 10:00, a call at 13:59 shows it, while a call at 14:00 finds
      // it stale.
      Log.d("TogetherAdAdmob", "The app open ad is not ready yet.");
      onNext.invoke();
      loadAd("app_open", listener, (Context)activity);
    }
    else {
      AppOpenAd ad = loadedAd;
      if (ad != null) {
        // The callback is attached before d is called, so dismissal and failure events reach it.
        ad.setFullScreenContentCallback(new AppOpenAdCallback(activity, listener, onNext));
      }

      isShowing = true;
      ad = loadedAd;
      if (ad != null) {
        ad.show(activity);
      }
    }
  }

  public static final void loadAd(String placement, SplashListener listener, Context context) {
    // Only one load at a time, and only when there is no cached ad younger than four hours
    if (!isLoading && (loadedAd == null || System.currentTimeMillis() - loadTime >= 14400000L)) {
      isLoading = true;
      AdRequest.Builder builder = new AdRequest.Builder();
      AdRequest request = builder.build();
      String configuredId = (String)adUnitIds.get(placement);
      String adUnitId = "";
      if (configuredId != null) {
        adUnitId = configuredId;
      }

      AppOpenAd.load(context, adUnitId, request, new AppOpenAd.AppOpenAdLoadCallback() {
        @Override
        public final void onAdFailedToLoad(LoadAdError adError) {
          Log.i("TogetherAdAdmob", "onAdFailedToLoad:" + adError);
          // Resetting isLoading on failure lets a later call retry.
          AppOpenAdManager.isLoading = false;
          listener.onAdFailed("admob", adError.toString());
        }

        @Override
        public final void onAdLoaded(AppOpenAd loaded) {
          AppOpenAd ad = (AppOpenAd) loaded;
          Log.i("TogetherAdAdmob", "onAdLoaded:" + ad);
          AppOpenAdManager.loadedAd = ad;
          AppOpenAdManager.isLoading = false;
          AppOpenAdManager.loadTime = System.currentTimeMillis();
          listener.onAdLoaded("admob");
        }
      });
    }
  }
}
