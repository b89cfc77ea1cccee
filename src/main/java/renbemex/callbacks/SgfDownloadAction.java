/*
 * Downloads the game record that a tapped list item points to, reading its address from the item's
 * UR property. A value that does not start with http is reported as an event and shown as an error
 * toast. A valid one opens a progress dialog and starts an asynchronous request, whose response
 * goes to an SgfFetchCallback built for this activity, item and address.
 */
package renbemex.callbacks;

import app.main.EventTracker;
import app.util3.ToastUtil;
import cn.garlavik.aq.module.renbemex.RenbeMexActivity;
import network.ResponseCallback;
import network.NetworkClients;
import network.StringFetcher;
import sgf.SgfGame;

import okhttp3.Call;
import okhttp3.Request;

public final class SgfDownloadAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final SgfGame item;
    public final RenbeMexActivity activity;


    public SgfDownloadAction(SgfGame sgfGame, RenbeMexActivity renbeMexActivity) {
        super(0);
        this.item = sgfGame;
        this.activity = renbeMexActivity;
    }


    @Override
    public final Object invoke() {
        String property = this.item.getProperty("UR");
        // With no UR property, nothing happens: no dialog and no toast.
        if (property != null) {
            int i = RenbeMexActivity.ZERO_VALUE;
            RenbeMexActivity renbeMexActivity = this.activity;
            renbeMexActivity.getClass();
            // The prefix check is case-sensitive, so a value beginning with HTTP in capitals is
            // rejected, while one beginning with https passes.
            if (!kotlin.text.StringsKt.startsWith(property, "http", false)) {
                EventTracker eventTracker = new EventTracker();
                eventTracker.eventName = "2010";
                eventTracker.addParam("exception", property);
                eventTracker.addParam("position", "RenbeMexActivity");
                eventTracker.report();
                ToastUtil.showToast(renbeMexActivity, 2131887100);
            } else {
                renbeMexActivity.showProgressDialogWithResId(2131886664);
                NetworkClients networkClients = renbeMexActivity.sgfCrawler;
                if (networkClients != null) {
                    // A new StringFetcher is made from the current source's callback and kept on
                    // the activity as backupCrawler.
                    StringFetcher sgfCrawler = new StringFetcher(networkClients.source.createCallback());
                    renbeMexActivity.backupCrawler = sgfCrawler;
                    SgfFetchCallback sgfDownloadCallback = new SgfFetchCallback(renbeMexActivity, this.item, property);
                    Call call = sgfCrawler.call;
                    // An earlier call on this fetcher that is still active is cancelled before the
                    // new one replaces it.
                    if (call != null && !call.isCanceled()) {
                        sgfCrawler.call.cancel();
                    }
                    Request build = new Request.Builder().url(property).addHeader("User-Agent", "Mozilla/4.0 (compatible; MSIE 7.0; Windows 7)").build();
                    // The call is created on the shared static client and enqueued, so the
                    // response arrives later through ResponseCallback and not in this method.
                    sgfCrawler.call = StringFetcher.client.newCall(build);
                    sgfCrawler.call.enqueue(new ResponseCallback(sgfCrawler, sgfDownloadCallback));
                } else {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("sgfCrawler");
                    throw null;
                }
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
