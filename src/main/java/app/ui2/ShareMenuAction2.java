package app.ui2;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.umeng.cconfig.UMRemoteConfig;

import java.util.ArrayList;

import ads.AdManager;

import app.base.BaseActivity;

import kotlin.Unit;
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
        this.loader = loader;
        super(1);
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
        AdManager.showInterstitial(baseActivity, "share_menu_interstitial");
        ArrayList arrayList = new ArrayList();
        arrayList.add(0x7F120292);
        boolean enabled = DeviceConfigHelper.enabled;
        if(!Intrinsics.areEqual(UMRemoteConfig.getInstance().getConfigValue("ENABLE_LIVE"), "false") && !Intrinsics.areEqual(DeviceConfigHelper.getConfigValue2("ENABLE_LIVE"), "false")) {
            arrayList.add(0x7F12028F);
        }
        if(!Intrinsics.areEqual(UMRemoteConfig.getInstance().getConfigValue("ENABLE_CLOUD"), "false") && !Intrinsics.areEqual(DeviceConfigHelper.getConfigValue2("ENABLE_CLOUD"), "false")) {
            arrayList.add(0x7F120283);
        }
        if(!Intrinsics.areEqual(UMRemoteConfig.getInstance().getConfigValue("ENABLE_OFFICIAL_WEBSITE"), "false") && !Intrinsics.areEqual(DeviceConfigHelper.getConfigValue2("ENABLE_OFFICIAL_WEBSITE"), "false")) {
            arrayList.add(0x7F120290);
        }
        if(!Intrinsics.areEqual(UMRemoteConfig.getInstance().getConfigValue("ENABLE_AI_BOOK_STORE"), "false") && !Intrinsics.areEqual(DeviceConfigHelper.getConfigValue2("ENABLE_AI_BOOK_STORE"), "false") && Features.isChinese() && WeChatHelper.api.isWXAppInstalled() && !AppInfo.isGoogleChannel()) {
            arrayList.add(0x7F12027C);
        }
        arrayList.add(0x7F12027E);
        Q5.m_2 popupInfo = new Q5.m_2();
        popupInfo.a = Boolean.TRUE;
        popupInfo.b = null;
        popupInfo.c = null;
        popupInfo.e = true;
        popupInfo.f = 150;
        popupInfo.d = GoUtils.dpToPx(0xF0);
        Context context = loader.activity;
        String s = context.getString(0x7F120297);
        ArrayList titles = new ArrayList(y6.i.r(arrayList));
        for(Object item: ((ArrayList)arrayList)) {
            titles.add(context.getString(((Number)item).intValue()));
        }
        String[] arr = (String[])titles.toArray(new String[0]);
        MenuItemSelectListener menuItemSelectListener = new MenuItemSelectListener(loader);
        S5.b_2 popupView = new S5.b_2(context);
        popupView.p = (FrameLayout)popupView.findViewById(0x7F0900DB);
        popupView.z = -1;
        popupView.q = 0;
        popupView.r = 0;
        popupView.w();
        popupView.v = s;
        popupView.w = arr;
        popupView.x = null;
        popupView.z = -1;
        RecyclerView recyclerView = popupView.t;
        if(recyclerView != null && recyclerView.getAdapter() != null) {
            popupView.t.getAdapter().e();
        }
        popupView.y = menuItemSelectListener;
        popupView.a = popupInfo;
        popupView.v();
        return Unit.INSTANCE;
    }
}
