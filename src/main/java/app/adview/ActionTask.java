/*
 * Bundles a target object, a payload and an integer kind into a Runnable so the work can be queued
 * on an executor or handler and performed later. The general constructor accepts any kind, while
 * the two specialised ones fix kind 7 or 4 and place their arguments where run expects them. run
 * switches on kind, casts target and payload to the types that branch needs, and performs one
 * action. Any kind outside 0 to 7 takes the default branch, and a kind paired with the wrong
 * argument types fails with a ClassCastException only when run executes.
 */
package app.adview;

import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.webkit.WebView;

import com.google.android.gms.ads.internal.overlay.AdOverlayInfoParcel;
import com.google.android.gms.internal.ads.Am;
import com.google.android.gms.internal.ads.E_2;
import com.google.android.gms.internal.ads.Ek;
import com.google.android.gms.internal.ads.I10;
import com.google.android.gms.internal.ads.Im;
import com.google.android.gms.internal.ads.J00;
import com.google.android.gms.internal.ads.Kq;
import com.google.android.gms.internal.ads.Mm;
import com.google.android.gms.internal.ads.O10;
import com.google.android.gms.internal.ads.OQ;
import com.google.android.gms.internal.ads.W10;
import com.google.android.gms.internal.ads.c10;
import com.google.android.gms.internal.ads.e10;
import com.google.android.gms.internal.ads.f10;
import com.google.android.gms.internal.ads.k20;
import com.google.android.gms.internal.ads.m10;
import com.google.android.gms.internal.ads.ot;
import com.google.android.gms.internal.ads.qq;
import com.google.android.gms.internal.ads.t40;
import com.google.android.gms.internal.ads.tL;
import com.google.android.gms.internal.ads.tf;
import com.google.android.gms.internal.ads.um;
import com.google.android.gms.internal.ads.zzbvk;

import adscore.AdsGlobals;
import app.compat.EngineConfigResolver;
import app.ads.dispatch.AdLogger;
import app.ads.dispatch.LoadRequest;
import app.ads.dispatch.LoadTask;
import app.util.GoUtils;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Executor;

// Runs one of several deferred actions; kind selects which one.
public final class ActionTask implements Runnable {
    /**
     * Selects the branch in run: values 0 to 7 each have their own case, and every other value
     * falls to the default branch.
     */
    public final int kind;
    public final Object payload;
    public final Object target;

    public ActionTask(Object target, int kind, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    /**
     * Sets kind 7 and stores the holder's d field as the target, which run casts to WebView and
     * destroys; the holder itself is kept only as the payload.
     */
    public ActionTask(tL webViewHolder) {
        this.kind = 7;
        this.payload = webViewHolder;
        this.target = webViewHolder.d;
    }

    /**
     * Sets kind 4; run passes the context's a field and this parcel to GoUtils.launchAdOverlay,
     * with true as the third argument.
     */
    public ActionTask(zzbvk overlayContext, AdOverlayInfoParcel adOverlayInfoParcel) {
        this.kind = 4;
        this.target = adOverlayInfoParcel;
        this.payload = overlayContext;
    }

    @Override
    public final void run() {
        int i = this.kind;
        // Starts true and is cleared in the default branch when the update matches the current
        // state or when player.z is false.
        boolean reportDiscontinuity = true;
        AdsGlobals ag;
        switch (i) {
            case 0:
                ((BlurTask) this.target).request.activity.getWindow().setBackgroundDrawable((Drawable) this.payload);
                return;
            case 1:
                LoadRequest loadRequest = (LoadRequest) this.target;
                Executor executor = (OQ) this.payload;
                loadRequest.getClass();
                ag = AdsGlobals.instance;
                // The first request for a given context, unit id and format only registers that
                // triple and loads nothing; a LoadTask is queued on the executor only once the
                // triple is already registered.
                if (!ag.task.isRegistered(loadRequest.context, loadRequest.adUnitId, loadRequest.adFormat)) {
                    ag.task.register(loadRequest.context, loadRequest.adUnitId, loadRequest.adFormat);
                } else {
                    executor.execute(new LoadTask(0, loadRequest));
                }
                return;
            case 2:
                E_2 listener = (E_2) this.target;
                J00 event = (J00) this.payload;
                listener.getClass();
                f10 engine = ((c10) listener.b).a;
                k20 handler = engine.p;
                W10 eventTime = handler.H();
                handler.E(eventTime, 1015, new qq(eventTime, 8, event));
                return;
            case 3:
                tf loader = (tf) this.target;
                String html = (String) this.payload;
                loader.a.a.loadData(html, "text/html", "UTF-8");
                return;
            case 4:
                GoUtils goUtils = AdsGlobals.instance.goUtils;
                GoUtils.launchAdOverlay(((zzbvk) this.payload).a, (AdOverlayInfoParcel) this.target, true);
                return;
            case 5:
                Mm gmsgHandler = (Mm) this.target;
                String url = (String) this.payload;
                gmsgHandler.getClass();
                Uri uri = Uri.parse(url);
                Am webViewClient = ((Im) ((um) gmsgHandler.b.b)).n;
                // Without a web view client, the message is logged and dropped.
                if (webViewClient == null) {
                    Ek.d("Unable to pass GMSG, no AdWebViewClient for AdWebView!");
                    return;
                } else {
                    webViewClient.z(uri);
                    return;
                }
            case 6:
                ot emitter = (ot) this.target;
                Object value = this.payload;
                // Any throwable from the emitter is reported and logged here, so it never
                // propagates to the thread running this task.
                try {
                    emitter.a(value);
                    return;
                } catch (Throwable error) {
                    ag = AdsGlobals.instance;
                    ag.errorReporter.report("EventEmitter.notify", error);
                    AdLogger.error("Event emitter exception.", error);
                    return;
                }
            case 7:
                ((WebView) this.target).destroy();
                return;
            default:
                f10 player = (f10) this.target;
                m10 update = (m10) this.payload;
                // Subtracts update.c from player.x; the state is applied only when x reaches zero,
                // so several updates can set y, z and A before that happens.
                player.x -= update.c;
                if (update.d) {
                    player.y = update.e;
                    player.z = true;
                }
                if (update.f) {
                    player.A = update.g;
                }
                if (player.x == 0) {
                    Kq timeline = update.b.a;
                    // When the current timeline is non-empty and the new one is empty, P and Q are
                    // reset to -1 and 0.
                    if (!player.O_3.a.o() && timeline.o()) {
                        player.P = -1;
                        player.Q = 0;
                    }
                    if (!timeline.o()) {
                        List periods = Arrays.asList(((O10) timeline).h);
                        // The new timeline must supply exactly one entry per element of player.n;
                        // otherwise checkState fails before any element is reassigned.
                        EngineConfigResolver.checkState(periods.size() == player.n.size());
                        for (int index = 0; index < periods.size(); index++) {
                            ((e10) player.n.get(index)).b = (Kq) periods.get(index);
                        }
                    }
                    long position;
                    if (player.z) {
                        // A matching b field and an equal d mean nothing changed, so no
                        // discontinuity is reported and position takes the constant.
                        if (update.b.b.equals(player.O_3.b) && update.b.d == player.O_3.q) {
                            reportDiscontinuity = false;
                        }
                        if (!reportDiscontinuity) {
                            position = -9223372036854775807L;
                        } else if (timeline.o() || update.b.b.b()) {
                            position = update.b.d;
                        } else {
                            I10 info = update.b;
                            t40 periodId = info.b;
                            position = info.d;
                            timeline.n(periodId.a, player.m);
                        }
                    } else {
                        position = -9223372036854775807L;
                        reportDiscontinuity = false;
                    }
                    // z is cleared before C is called, so the next batch starts without a pending
                    // flag; C receives the info, 1, A, the discontinuity flag, y and the position.
                    player.z = false;
                    player.C(update.b, 1, player.A, reportDiscontinuity, player.y, position, -1);
                    return;
                }
                return;
        }
    }
}
