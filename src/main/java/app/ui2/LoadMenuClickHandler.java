/*
 * Handles the load menu button. It reports a menu event and requests an interstitial ad with the
 * same placement key the save menu uses. It then opens a file picker, and the chosen file goes to
 * OpenFileHandler for loading.
 */
package app.ui2;

import android.widget.ImageView;

import app.ads.AdManager;
import app.main.DialogHelper;
import app.main.EventTracker;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class LoadMenuClickHandler extends Lambda<Unit> implements Function1<ImageView, Unit> {
    public final SgfFileLoader owner;

    public LoadMenuClickHandler(SgfFileLoader owner) {
        super(1);
        this.owner = owner;
    }

    @Override
    public Unit invoke(ImageView imageView) {
        Intrinsics.checkNotNullParameter(imageView, "it");
        EventTracker eventTracker = new EventTracker();
        eventTracker.eventName = "2013";
        eventTracker.addParam("menu", "load");
        eventTracker.report();
        SgfFileLoader sgfFileLoader = this.owner;
        AdManager.showInterstitialAd(sgfFileLoader.activity, "share_menu_interstitial");
        DialogHelper.showFilePicker(sgfFileLoader.activity, new OpenFileHandler(sgfFileLoader));
        return Unit.INSTANCE;
    }
}
