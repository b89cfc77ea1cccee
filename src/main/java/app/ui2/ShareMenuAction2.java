/*
 * Handles a tap on the menu image: it reports an analytics event, asks AdManager to show an
 * interstitial ad, then opens a centred list popup of menu titles. The titles are built from
 * string resource ids, some of them gated by remote and device configuration flags, and
 * MenuItemSelectListener receives the chosen title and acts on it.
 */
package app.ui2;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.lxj.xpopup.core.PopupInfo;
import com.lxj.xpopup.impl.CenterListPopupView;

import com.umeng.cconfig.UMRemoteConfig;

import java.util.ArrayList;

import app.ads.AdManager;

import app.base.BaseActivity;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.util2.Features;

import app.main.DeviceConfigHelper;
import app.main.EventTracker;

import app.util3.AppInfo;

import app.util.GoUtils;

import wechat.WeChatHelper;

public final class ShareMenuAction2 extends Lambda implements Function1 {
    public final SgfFileLoader loader;

    public ShareMenuAction2(SgfFileLoader loader) {
        super(1);
        this.loader = loader;
    }

    @Override
    public final Object invoke(Object view) {
        Intrinsics.checkNotNullParameter(((ImageView)view), "it");
        EventTracker tracker = new EventTracker();
        tracker.eventName = "2013";
        tracker.addParam("menu", "main_menu");
        tracker.report();
        SgfFileLoader loader = this.loader;
        BaseActivity baseActivity = loader.activity;
        Intrinsics.checkNotNullExpressionValue(baseActivity, "access$getMActivity$p$s1002543889(...)");
        AdManager.showInterstitialAd(baseActivity, "share_menu_interstitial");
        ArrayList arrayList = new ArrayList();
        // The first entry is always present; it is the title MenuItemSelectListener matches to
        // open SettingsActivity.
        arrayList.add(0x7F120292);
        boolean enabled = DeviceConfigHelper.enabled;
        // A gated entry is shown unless either UMRemoteConfig or DeviceConfigHelper returns
        // exactly "false" for its key; a null or any other value leaves it in.
        if(!Intrinsics.areEqual(UMRemoteConfig.getInstance().getConfigValue("ENABLE_LIVE"), "false") && !Intrinsics.areEqual(DeviceConfigHelper.getConfigValue2("ENABLE_LIVE"), "false")) {
            arrayList.add(0x7F12028F);
        }
        if(!Intrinsics.areEqual(UMRemoteConfig.getInstance().getConfigValue("ENABLE_CLOUD"), "false") && !Intrinsics.areEqual(DeviceConfigHelper.getConfigValue2("ENABLE_CLOUD"), "false")) {
            arrayList.add(0x7F120283);
        }
        if(!Intrinsics.areEqual(UMRemoteConfig.getInstance().getConfigValue("ENABLE_OFFICIAL_WEBSITE"), "false") && !Intrinsics.areEqual(DeviceConfigHelper.getConfigValue2("ENABLE_OFFICIAL_WEBSITE"), "false")) {
            arrayList.add(0x7F120290);
        }
        // This entry also needs Features.isChinese to be true, WeChatHelper to report the app as
        // installed, and AppInfo.isGoogleChannel to be false.
        if(!Intrinsics.areEqual(UMRemoteConfig.getInstance().getConfigValue("ENABLE_AI_BOOK_STORE"), "false") && !Intrinsics.areEqual(DeviceConfigHelper.getConfigValue2("ENABLE_AI_BOOK_STORE"), "false") && Features.isChinese() && WeChatHelper.api.isWXAppInstalled() && !AppInfo.isGoogleChannel()) {
            arrayList.add(0x7F12027C);
        }
        // The five entries from here on are unconditional, so the list holds six to ten titles in
        // this fixed order.
        arrayList.add(0x7F120288);
        arrayList.add(0x7F120284);
        arrayList.add(0x7F120289);
        arrayList.add(0x7F120298);
        arrayList.add(0x7F12027E);
        PopupInfo popupInfo = new PopupInfo();
        popupInfo.hasShadowBg = Boolean.TRUE;
        popupInfo.atView = null;
        popupInfo.popupAnimation = null;
        popupInfo.isCenterHorizontal = true;
        popupInfo.popupWidth = 150;
        // popupWidth is 150 while maxWidth is 240 dp converted to pixels by GoUtils.dpToPx.
        popupInfo.maxWidth = GoUtils.dpToPx(0xF0);
        Context context = loader.activity;
        String s = context.getString(0x7F120297);
        // Each resource id is resolved to text in list order; the listener later compares these
        // texts, not positions.
        ArrayList titles = new ArrayList(CollectionsKt.collectionSizeOrDefault(arrayList, 10));
        for(Object item: ((ArrayList)arrayList)) {
            titles.add(context.getString(((Number)item).intValue()));
        }
        String[] arr = (String[])titles.toArray(new String[0]);
        MenuItemSelectListener menuItemSelectListener = new MenuItemSelectListener(loader);
        CenterListPopupView popupView = new CenterListPopupView(context, 0, 0);
        popupView.setStringData(s, arr, null);
        // -1 leaves no item shown as checked.
        popupView.setCheckedPosition(-1);
        popupView.setOnSelectListener(menuItemSelectListener);
        popupView.popupInfo = popupInfo;
        popupView.show();
        return Unit.INSTANCE;
    }
}
