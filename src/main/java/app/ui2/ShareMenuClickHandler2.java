package app.ui2;

import android.widget.ImageView;

import popup.PopupMenuBuilder;
import popupinfo.PopupParams;

import app.base.BaseActivity;
import app.function.Function1;
import app.main.EventTracker;

import ads.InterstitialHelper;

import runtime.LambdaBase;
import runtime.Intrinsics;

import common.Unit;

public final class ShareMenuClickHandler2 extends LambdaBase implements Function1 {
    public final GameMenuBarSegment owner;

    public ShareMenuClickHandler2(GameMenuBarSegment gameMenuBarSegment) {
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
        String[] items = new String[9];
        GameMenuBarSegment gameMenuBarSegment = this.owner;
        BaseActivity activity = gameMenuBarSegment.activity;
        Intrinsics.checkNotNullExpressionValue(activity, "access$getMActivity$p$s1002543889(...)");
        InterstitialHelper.show(activity, "share_menu_interstitial");
        BaseActivity popupActivity;
        PopupMenuBuilder.Builder builder = new PopupMenuBuilder.Builder(popupActivity = gameMenuBarSegment.activity);
        PopupParams params = builder.params;
        params.anchorView = imageView;
        params.autoPosition = true;
        params.offset = 150;
        params.showShadow = Boolean.FALSE;
        items[0] = popupActivity.getString(2131886980);
        items[1] = popupActivity.getString(2131886982);
        items[2] = popupActivity.getString(2131886984);
        items[3] = popupActivity.getString(2131886983);
        items[4] = popupActivity.getString(2131886981);
        items[5] = popupActivity.getString(2131886979);
        items[6] = popupActivity.getString(2131886903);
        items[7] = popupActivity.getString(2131886349);
        items[8] = popupActivity.getString(2131886350);
        builder.setItems(items, new ToolbarSegment(gameMenuBarSegment)).show();
        return Unit.INSTANCE;
    }
}
