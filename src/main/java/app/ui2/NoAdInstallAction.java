/*
 * Callback that plays a rewarded ad through AdManager for the SgfFileLoader's activity and hands
 * it a NoAdRewardClaim for the same loader, which extends the stored no-ad time. NoAdMenuClick
 * attaches it to the dialog it shows when the ENABLE_NO_AD_INSTALL_PRO flag reads "false".
 */
package app.ui2;

import app.ads.AdManager;
import app.base.BaseActivity;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class NoAdInstallAction extends Lambda implements Function0 {
   public final SgfFileLoader owner;

   public NoAdInstallAction(SgfFileLoader owner) {
      super(0);
      this.owner = owner;
   }

   @Override
   public final Object invoke() {
      SgfFileLoader segment = this.owner;
      BaseActivity activity = segment.activity;
      Intrinsics.checkNotNullExpressionValue(activity, "access$getMActivity$p$s1002543889(...)");
      AdManager.showRewardAd(activity, new NoAdRewardClaim(segment));
      return Unit.INSTANCE;
   }
}
