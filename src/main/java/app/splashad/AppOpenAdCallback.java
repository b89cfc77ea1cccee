/*
 * Event handler for a shown app-open ad. Dismissal and show failure take the same path: clear
 * AppOpenAdManager's cached ad and showing flag, run onNext, then request a replacement for the
 * app_open placement using the stored activity as context. A click is only forwarded to the
 * listener.
 */
package app.splashad;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import android.app.Activity;
import android.util.Log;

import com.ifmvo.togetherad.core.listener.SplashListener;

import kotlin.Unit;

public final class AppOpenAdCallback extends FullScreenContentCallback {
  public final SplashListener listener;

  public final kotlin.jvm.functions.Function0<Unit> onNext;

  public final Activity activity;

  public final String placement;

  public AppOpenAdCallback(Activity activity, SplashListener listener, kotlin.jvm.functions.Function0 onNext) {
    super();
    this.listener = listener;
    this.onNext = onNext;
    this.activity = activity;
    this.placement = "app_open";
  }

  @Override
  public final void onAdDismissedFullScreenContent() {
    Log.d("TogetherAdAdmob", "onAdDismissedFullScreenContent");
    // Clearing loadedAd first is required, since loadAd skips loading while a fresh ad is still
    // cached.
    AppOpenAdManager.loadedAd = null;
    AppOpenAdManager.isShowing = false;
    this.onNext.invoke();
    AppOpenAdManager.loadAd(this.placement, this.listener, this.activity);
  }

  @Override
  public final void onAdFailedToShowFullScreenContent(AdError error) {
    StringBuilder builder = new StringBuilder("onAdFailedToShowFullScreenContent:");
    String message = builder.append(error).toString();
    Log.d("TogetherAdAdmob", message);
    AppOpenAdManager.loadedAd = null;
    AppOpenAdManager.isShowing = false;
    this.onNext.invoke();
    AppOpenAdManager.loadAd(this.placement, this.listener, this.activity);
  }

  @Override
  public final void onAdClicked() {
    Log.d("TogetherAdAdmob", "onAdClicked");
    this.listener.onAdClicked("admob");
  }
}
