/*
 * Reward callback used by NoAdPurchaseAction. It moves KEY_NO_AD_REWARD_TIME forward the same way
 * NoAdRewardClaim does and toasts a confirmation.
 */
package app.ui2;

import android.os.SystemClock;
import app.base.BaseActivity;
import app.main.NoAdConfig;
import app.util3.Prefs;
import app.util3.ToastUtil;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class NoAdRewardGrant extends Lambda implements Function0 {
   public final SgfFileLoader owner;

   public NoAdRewardGrant(SgfFileLoader owner) {
      super(0);
      this.owner = owner;
   }

   @Override
   public final Object invoke() {
      long rewardTime = Prefs.getLong("KEY_NO_AD_REWARD_TIME");
      int instance = NoAdConfig.INSTANCE;
      // extend the no-ad period by one day
      Prefs.putLong(Math.max(rewardTime, SystemClock.elapsedRealtime() + NoAdConfig.rewardOffset) + 86400000L, "KEY_NO_AD_REWARD_TIME");
      BaseActivity activity = this.owner.activity;
      Intrinsics.checkNotNullExpressionValue(activity, "access$getMActivity$p$s1002543889(...)");
      ToastUtil.showToast(activity, 2131886930);
      return Unit.INSTANCE;
   }
}
