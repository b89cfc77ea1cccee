/*
 * Wraps IM's message handling with error handling on two paths. A throwable from a(...) is passed
 * to AdErrorLogger when an app context exists and the hc.b flag reads true, then rethrown. An
 * exception from handleMessage goes to the global error reporter and is not rethrown.
 */
package app.ads.dispatch;

import android.content.Context;
import android.os.Looper;
import android.os.Message;

import com.google.android.gms.internal.ads.IM;
import com.google.android.gms.internal.ads.hc;

import core.AdsGlobals;
import crash.AdErrorLogger;

public final class AdMessageHandler extends IM {
    @Override
    public final void a(Message message) {
        try {
            super.a(message);
        } catch (Throwable e) {
            AdUtils adUtils = AdsGlobals.components.adUtils;
            Context context = AdsGlobals.components.errorReporter.appContext;
            if (context != null) {
                // Logging only happens when the flag is on and readable.
                boolean enabled;
                try {
                    enabled = (Boolean) hc.b.d();
                } catch (IllegalStateException flagError) {
                    enabled = false;
                }
                if (enabled) {
                    AdErrorLogger.log(context, e);
                }
            }
            // Rethrown after logging, so the caller still sees the original failure.
            throw e;
        }
    }

    @Override
    public final void handleMessage(Message message) {
        try {
            super.handleMessage(message);
        } catch (Exception e) {
            AdsGlobals.components.errorReporter.reportException("AdMobHandler.handleMessage", e);
        }
    }

    public AdMessageHandler(Looper looper) {
        super(looper);
    }
}
