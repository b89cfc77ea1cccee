/*
 * Runs one of several UI-side actions on a target object, chosen by an integer id fixed at
 * construction and cast to the type that branch expects. Actions include destroying a slot,
 * loading an ad, pausing a host view's renderer, and handing tasks to executors. Any id not listed
 * falls to the default branch, which passes a result built by tJ.d to bi.d.W.
 */
package app.ads.dispatch;

import android.os.RemoteException;

import com.google.android.gms.internal.ads.Cz;
import com.google.android.gms.internal.ads.Dx;
import com.google.android.gms.internal.ads.Ek;
import com.google.android.gms.internal.ads.ai;
import com.google.android.gms.internal.ads.bI;
import com.google.android.gms.internal.ads.hl;
import com.google.android.gms.internal.ads.kp;
import com.google.android.gms.internal.ads.qv;
import com.google.android.gms.internal.ads.tJ;
import com.google.android.gms.internal.ads.um;

import remote.AdPresenter;
import remote.AdRenderer;
import remote.AdResult;
import tasks.AdTask;
import views.AdHostView;

public final class AdUiRunnable implements Runnable {
    public final int $id;
    public final Object target;

    public AdUiRunnable(int id, Object target) {
        this.$id = id;
        this.target = target;
    }

    // The id selects which task this runnable performs on its target.
    @Override
    public final void run() {
        switch ($id) {
            case 3:
                um slot = (um) target;
                slot.destroy();
                return;
            case 0:
                AdLoader loader = (AdLoader) target;
                loader.load();
                return;
            case 1:
                AdHostView adView = (AdHostView) target;
                // The outer catch handles an IllegalStateException from reaching the presenter and
                // passes it with the "BaseAdView.pause" tag to ai.c(context).a. A RemoteException
                // from pause is handled separately by the inner catch.
                try {
                    AdPresenter presenter = adView.renderer;
                    presenter.getClass();
                    try {
                        AdRenderer adRenderer = presenter.adRenderer;
                        // With no renderer attached, pause is skipped without error.
                        if (adRenderer != null) {
                            adRenderer.pause();
                        }
                    } catch (RemoteException e) {
                        Ek.i("#007 Could not call remote method.", e);
                    }
                } catch (IllegalStateException e) {
                    ai.c(adView.getContext()).a("BaseAdView.pause", e);
                }
                return;
            case 2:
                hl callback = (hl) target;
                String[] args = new String[0];
                int ignored = hl.s;
                // Passes the "surfaceCreated" event with an empty argument array to the callback's
                // c method.
                callback.c("surfaceCreated", args);
                return;
            case 4:
                kp binder = (kp) target;
                binder.a.d.c();
                return;
            case 5:
                qv table = (qv) target;
                table.t();
                return;
            case 6:
                Dx pingTask = (Dx) target;
                pingTask.getClass();
                // A new AdTask with id 4 is handed to pingTask.c.execute instead of running on
                // this thread.
                AdTask ping = new AdTask(4, pingTask);
                pingTask.c.execute(ping);
                return;
            case 7:
                Cz batch = (Cz) target;
                batch.a();
                return;
            default:
                bI bi = (bI) target;
                bi.getClass();
                // tJ.d is called with 6 and two nulls, and its result goes to bi.d.W.
                AdResult result = tJ.d(6, null, null);
                bi.d.W(result);
        }
    }
}
