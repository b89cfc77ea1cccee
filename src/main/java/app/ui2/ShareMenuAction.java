/*
 * Click handler that first asks AdManager for an interstitial under the share_menu_interstitial
 * key, then opens an XPopup list anchored to the clicked text view with a new-game entry and a
 * photo-counting entry. ShareMenuListener receives the pick and matches it by label, so these
 * labels must be the same strings it compares against.
 */
package app.ui2;

import android.widget.TextView;

import app.ads.AdManager;
import app.base.BaseActivity;
import com.lxj.xpopup.XPopup;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;

import cn.garlavik.aq.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ShareMenuAction extends Lambda implements Function1 {

    public final /* synthetic */ GameFragment dialog;

    public ShareMenuAction(GameFragment gameSettingsDialog) {
        super(1);
        this.dialog = gameSettingsDialog;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        TextView textView = (TextView) obj;
        Intrinsics.checkNotNullParameter(textView, "it");
        String[] strArr = new String[1];
        GameFragment gameSettingsDialog = this.dialog;
        BaseActivity baseActivity = gameSettingsDialog.activity;
        Intrinsics.checkNotNullExpressionValue(baseActivity, "access$getMActivity$p$s-1948976994(...)");
        AdManager.showInterstitialAd(baseActivity, "share_menu_interstitial");
        BaseActivity activity;
        XPopup.Builder builder = new XPopup.Builder(activity = gameSettingsDialog.activity);
        builder.atView(textView);
        builder.isCenterHorizontal(true);
        // Width 100 with horizontal centring on the anchor; the dimmed background is turned off.
        builder.popupWidth(100);
        builder.hasShadowBg(Boolean.FALSE);
        strArr[0] = activity.getString(R.string.new_game);
        // the listener opens photo counting too
        strArr = ArraysKt.plus(strArr, activity.getString(R.string.photo_counting));
        builder.asAttachList((String[]) CollectionsKt.listOf(strArr).toArray(new String[0]), null, new ShareMenuListener(gameSettingsDialog)).show();
        return Unit.INSTANCE;
    }
}
