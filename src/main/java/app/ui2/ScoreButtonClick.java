/*
 * Toggles the score display from the score button. When the button is selected, the tap hides the
 * score. Otherwise it may show an interstitial ad, reports event 2020 and asks the presenter to
 * show the score for id 2131297231.
 */
package app.ui2;

import android.view.View;
import android.widget.ImageView;
import app.ads.AdManager;
import app.base.BaseActivity;
import app.main.DeviceConfigHelper;
import app.main.EventTracker;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class ScoreButtonClick extends Lambda implements Function1 {
   public final ScorePresenter owner;

   public ScoreButtonClick(ScorePresenter owner) {
      super(1);
      this.owner = owner;
   }

   @Override
   public final Object invoke(Object item) {
      Intrinsics.checkNotNullParameter((ImageView)item, "it");
      ScorePresenter presenter = this.owner;
      View scoreBtn = presenter.scoreBtn;
      if(scoreBtn == null) {
         Intrinsics.throwUninitializedPropertyAccessException("scoreBtn");
         throw null;
      }

      if(scoreBtn.isSelected()) {
         presenter.hideScore();
      } else {
         // Any SCORE_AD_TYPE value other than exactly "0", including a missing one, shows the ad
         // before scoring starts.
         if(!Intrinsics.areEqual(DeviceConfigHelper.getConfigValue2("SCORE_AD_TYPE"), "0")) {
            BaseActivity activity = presenter.activity;
            Intrinsics.checkNotNullExpressionValue(activity, "access$getMActivity$p$s-439899814(...)");
            AdManager.showInterstitialAd(activity, "share_menu_interstitial");
         }

         EventTracker tracker = new EventTracker();
         tracker.eventName = "2020";
         tracker.report();
         // The same id appears as a case in ScoreResultRunnable's switch.
         presenter.showScore(2131297231);
      }

      return Unit.INSTANCE;
   }
}
