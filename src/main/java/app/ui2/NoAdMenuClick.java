/*
 * Handles a tap on the no-ad menu icon. It reports event 2013 with menu=no_ad, then opens one of
 * two dialogs depending on the ENABLE_NO_AD_INSTALL_PRO flag. Both dialogs can lead to a rewarded
 * ad, through NoAdPurchaseAction or NoAdInstallAction, whose reward callbacks extend the stored
 * no-ad time.
 */
package app.ui2;

import android.content.Context;
import android.widget.ImageView;
import app.base.BaseActivity;
import app.base.NoOpUnitAction;
import app.main.DeviceConfigHelper;
import app.main.EventTracker;
import com.umeng.cconfig.UMRemoteConfig;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class NoAdMenuClick extends Lambda implements Function1 {
   public final SgfFileLoader owner;

   public NoAdMenuClick(SgfFileLoader owner) {
      super(1);
      this.owner = owner;
   }

   @Override
   public final Object invoke(Object item) {
      Intrinsics.checkNotNullParameter((ImageView)item, "it");
      EventTracker tracker = new EventTracker();
      tracker.eventName = "2013";
      tracker.addParam("menu", "no_ad");
      tracker.report();
      boolean enabled = DeviceConfigHelper.enabled;
      // The flag is read from remote config here and from DeviceConfigHelper below. Only an exact
      // "false" from either source counts as off, so a missing value leaves the feature on.
      boolean remoteDisabled = Intrinsics.areEqual(UMRemoteConfig.getInstance().getConfigValue("ENABLE_NO_AD_INSTALL_PRO"), "false");
      SgfFileLoader segment = this.owner;
      if(!remoteDisabled && !Intrinsics.areEqual(DeviceConfigHelper.getConfigValue2("ENABLE_NO_AD_INSTALL_PRO"), "false")) {
         BaseActivity activity = segment.activity;
         String message = activity.getString(2131887141);
         Context context = segment.activity;
         activity.showDialog(message, null, context.getString(2131887140), context.getString(2131886633), new WebOpenHandler(segment), new NoAdPurchaseAction(segment));
      } else {
         BaseActivity activity = segment.activity;
         Intrinsics.checkNotNullExpressionValue(activity, "access$getMActivity$p$s1002543889(...)");
         NoAdInstallAction installAction = new NoAdInstallAction(segment);
         int dialogMarker = BaseActivity.DEFAULT_FLAG;
         // The first action is a no-op; only the second, NoAdInstallAction, does anything.
         activity.showDialogWithResIds(2131887142, 2131887140, NoOpUnitAction.INSTANCE, installAction);
      }

      return Unit.INSTANCE;
   }
}
