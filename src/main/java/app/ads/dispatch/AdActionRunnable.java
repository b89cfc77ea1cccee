/*
 * Runs one of several actions on a target object, chosen by an integer id fixed at construction,
 * casting the target to the type that action needs. Id 0 links the device for debug signals
 * through the global debug manager and reports the outcome. Ids 1 to 5 act on internal ad objects:
 * a background check, a task handed to an executor, teardown of a view's references, a
 * config-gated call and a plain call. Any other id drains a queue. The target must match the id's
 * expected type, or the cast throws ClassCastException when run.
 */
package app.ads.dispatch;

import android.content.Context;
import android.os.RemoteException;
import android.text.TextUtils;

import com.google.android.gms.internal.ads.Ek;
import com.google.android.gms.internal.ads.Ew;
import com.google.android.gms.internal.ads.F8;
import com.google.android.gms.internal.ads.G8;
import com.google.android.gms.internal.ads.U8;
import com.google.android.gms.internal.ads.UK;
import com.google.android.gms.internal.ads.Ya;
import com.google.android.gms.internal.ads.ev;
import com.google.android.gms.internal.ads.hp;
import com.google.android.gms.internal.ads.jb;
import com.google.android.gms.internal.ads.kK;
import com.google.android.gms.internal.ads.mK;
import com.google.android.gms.internal.ads.um;

import checks.ThreadChecks;
import core.AdsGlobals;
import remote.AdConfig;

import java.util.ArrayList;

public final class AdActionRunnable implements Runnable {
    /**
     * Final, so each instance always runs the same branch every time it is run.
     */
    public final int $id;
    /**
     * Held as Object, so its type is checked only by the cast in the chosen branch.
     */
    public final Object target;

    public AdActionRunnable(int id, Object target) {
        this.$id = id;
        this.target = target;
    }

    // The id selects which task this runnable performs on its target.
    @Override
    public final void run() {
        switch ($id) {
            case 0:
                linkDebugDevice();
                return;
            case 1:
                F8 listener = (F8) target;
                // Holding the lock on c makes reading d and e and clearing d one step for any code
                // that also locks c.
                synchronized (listener.c) {
                    F8 tracker = (F8) target;
                    // Only when both d and e are true is d cleared and each G8 in f called with
                    // false; for example d true and e false takes the else branch and changes
                    // nothing.
                    if (tracker.d && tracker.e) {
                        tracker.d = false;
                        Ek.b("App went background");
                        for (G8 cb : (ArrayList<G8>) ((F8) target).f) {
                            // An exception from one callback is caught here so the remaining
                            // callbacks in f still get called.
                            try {
                                cb.b(false);
                            } catch (Exception e) {
                                Ek.e("", e);
                            }
                        }
                    } else {
                        Ek.b("App is still foreground");
                    }
                }
                return;
            case 2:
                hp host = (hp) target;
                // getClass() throws NullPointerException at once if the target is null.
                host.getClass();
                // The task is not run inline; it is handed to host.b.execute and runs wherever
                // that executor runs it.
                GameController resetTask = new GameController(4, host);
                host.b.execute(resetTask);
                return;
            case 3:
                Ew exposure = (Ew) target;
                // The fields are cleared only after v4 and y return normally; a RemoteException
                // jumps to the catch and leaves c, a, b and d unchanged.
                try {
                    exposure.getClass();
                    ThreadChecks.checkMainThread("#008 Must be called on the main UI thread.");
                    exposure.v4();
                    ev adView = exposure.c;
                    if (adView != null) {
                        adView.y();
                    }
                    exposure.c = null;
                    exposure.a = null;
                    exposure.b = null;
                    exposure.d = true;
                } catch (RemoteException e) {
                    Ek.i("#007 Could not call remote method.", e);
                }
                return;
            case 4:
                Ya fpsKey = jb.s4;
                Object fpsOn = AdConfig.adsConfig.values.get(fpsKey);
                // Both the config value stored under jb.s4 and U8.i.a must be true before uk.b()
                // runs.
                if ((Boolean) fpsOn && U8.i.a) {
                    UK uk = (UK) target;
                    uk.b();
                }
                return;
            case 5:
                um subscription = (um) target;
                subscription.a1();
                return;
            default:
                mK queueOwner = (mK) target;
                // Items are removed from the head of b one at a time and passed to a.a until b is
                // empty, so anything added to b during the loop is also handled.
                while (!queueOwner.b.isEmpty()) {
                    kK pending = (kK) queueOwner.b.remove();
                    queueOwner.a.a(pending);
                }
                return;
        }
    }

    /**
     * Tries to link the device using the settings' ad unit and device ids, and stores the result
     * under the manager's lock. If the device is linked, the link code is sent only when the
     * device was not linked before and the code is non-empty. For example, wasLinked false with
     * link code "abc" sends it once; a later run with wasLinked true does not. If linking fails, a
     * new link is requested instead.
     */
    private final void linkDebugDevice() {
        DisplaySettingsScreen settings = (DisplaySettingsScreen) target;
        settings.getClass();
        AdDebugManager debugManager = AdsGlobals.components.debugManager;
        String adUnitId = settings.adUnitId;
        String deviceId = settings.deviceId;
        String linkCode = settings.linkCode;

        // Read before linkDevice so that a change from unlinked to linked can be detected below.
        boolean wasLinked = debugManager.isDeviceLinked();
        Context context = settings.context;

        boolean linked = debugManager.linkDevice(context, adUnitId, deviceId);
        // The result is written while holding debugManager.lock, so other code using that lock
        // sees it.
        synchronized (debugManager.lock) {
            debugManager.linked = linked;
        }
        if (debugManager.isDeviceLinked()) {
            if (!wasLinked && !TextUtils.isEmpty(linkCode)) {
                debugManager.sendLinkCode(context, deviceId, linkCode, adUnitId);
            }
            Ek.b("Device is linked for debug signals.");
            AdDebugManager.showMessage(context, "The device is successfully linked for troubleshooting.", false, true);
        } else {
            debugManager.requestLink(context, adUnitId, deviceId);
        }
    }
}
