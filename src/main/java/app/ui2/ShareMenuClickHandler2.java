/*
 * Click handler for the share icon: it reports a menu event, shows an interstitial ad, and then
 * opens a nine-item list popup anchored to the icon. A ToolbarSegment built on the same owner
 * handles the selection.
 */
package app.ui2;

import android.widget.ImageView;

import com.lxj.xpopup.XPopup;

import app.base.BaseActivity;
import kotlin.jvm.functions.Function1;
import app.main.EventTracker;

import app.ads.AdManager;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

public final class ShareMenuClickHandler2 extends Lambda implements Function1 {
    public final SgfFileLoader owner;

    public ShareMenuClickHandler2(SgfFileLoader gameMenuBarSegment) {
        super(1);
        this.owner = gameMenuBarSegment;
    }

    @Override
    public final Object invoke(Object obj) {
        ImageView imageView = (ImageView) obj;
        Intrinsics.checkNotNullParameter(imageView, "it");
        EventTracker eventTracker = new EventTracker();
        eventTracker.eventName = "2013";
        eventTracker.addParam("menu", "share");
        eventTracker.report();
        // Filled below from string resources in a fixed order; the popup's select listener
        // identifies the choice by its position in this array, so reordering changes which entry
        // each position means.
        String[] items = new String[9];
        SgfFileLoader gameMenuBarSegment = this.owner;
        BaseActivity activity = gameMenuBarSegment.activity;
        Intrinsics.checkNotNullExpressionValue(activity, "access$getMActivity$p$s1002543889(...)");
        AdManager.showInterstitialAd(activity, "share_menu_interstitial");
        BaseActivity popupActivity;
        XPopup.Builder builder = new XPopup.Builder(popupActivity = gameMenuBarSegment.activity);
        builder.atView(imageView);
        builder.isCenterHorizontal(true);
        builder.popupWidth(150);
        // The popup is centred horizontally on the anchor, 150 wide, and drawn without a dimmed
        // background.
        builder.hasShadowBg(Boolean.FALSE);
        items[0] = popupActivity.getString(2131886980);
        items[1] = popupActivity.getString(2131886982);
        items[2] = popupActivity.getString(2131886984);
        items[3] = popupActivity.getString(2131886983);
        items[4] = popupActivity.getString(2131886981);
        items[5] = popupActivity.getString(2131886979);
        items[6] = popupActivity.getString(2131886903);
        items[7] = popupActivity.getString(2131886349);
        items[8] = popupActivity.getString(2131886350);
        // The null icon array means the list entries show text only.
        builder.asAttachList(items, null, new ToolbarSegment(gameMenuBarSegment)).show();
        return Unit.INSTANCE;
    }
}
