/*
 * Carries one of two posted actions, chosen by kind. Kind 0 shows an engine failure dialog on an
 * activity, and any other kind forwards its three values to BaseAdProvider.f. The three stored
 * fields are untyped and are cast differently per kind, so a caller that pairs a kind with the
 * wrong argument types makes run throw ClassCastException.
 */
package app.hawkeye.report;

import com.ifmvo.togetherad.core.listener.SplashListener;
import com.ifmvo.togetherad.core.provider.BaseAdProvider;

import java.io.Serializable;

import app.base.BaseActivity;
import app.engine.LocalLeelaClient;
import app.engine.kata.KataEngineClient;
import app.engine2.RemoteLeelaClient;
import app.main.DialogHelper;
import app.util3.ColorNames;
import gtp.AnalyserConnection;
import gtp.AnalyserFailure;
import kata.remote.RemoteKataClient;
import kata.remote.RemoteKataEngine;

import kotlin.jvm.internal.Intrinsics;

public final class ErrorDialogRunnable implements Runnable {
    /**
     * 0 selects the failure dialog; every other value selects the provider call.
     */
    public final int kind;
    public final Object target;
    public final Object client;
    public final Serializable result;

    public ErrorDialogRunnable(Object obj, Object obj2, Serializable serializable, int i) {
        this.kind = i;
        this.target = obj;
        this.client = obj2;
        this.result = serializable;
    }

    @Override
    public final void run() {
        int i = this.kind;
        Serializable serializable = this.result;
        Object obj = this.client;
        Object obj2 = this.target;
        switch (i) {
            case 0:
                BaseActivity baseActivity = (BaseActivity) obj2;
                AnalyserConnection analyserConnection = (AnalyserConnection) obj;
                AnalyserFailure analyserFailure = (AnalyserFailure) serializable;
                Intrinsics.checkNotNullParameter(baseActivity, "$activity");
                Intrinsics.checkNotNullParameter(analyserConnection, "$client");
                Intrinsics.checkNotNullParameter(analyserFailure, "$result");
                // A destroyed or finishing activity is skipped, so no dialog is attempted on a
                // screen that is going away.
                if (baseActivity.isDestroyed || baseActivity.isFinishing()) {
                    return;
                }
                // Local engines and remote engines use different dialog titles; other clients show nothing.
                int i2 = 2131886427;
                // For example, a LocalLeelaClient switches to the local title, a RemoteKataClient
                // keeps the default title, and a connection of any other class returns without a
                // dialog.
                if ((analyserConnection instanceof LocalLeelaClient) || (analyserConnection instanceof KataEngineClient)) {
                    i2 = 2131886412;
                } else if (!(analyserConnection instanceof RemoteLeelaClient) && !(analyserConnection instanceof RemoteKataEngine) && !(analyserConnection instanceof RemoteKataClient)) {
                    return;
                }
                String title = ColorNames.getString(i2);
                String str = analyserFailure.mErrorMessage;
                Intrinsics.checkNotNullExpressionValue(str, "mErrorMessage");
                // The failure's own message text is the dialog body, and the remaining option
                // slots are passed as null.
                DialogHelper.showOptionDialogWithDefaults(baseActivity, title, str, null, null, null, null, 1016);
                return;
            default:
                // Any kind other than 0 passes target, client and result to BaseAdProvider.f as a
                // String, a SplashListener and a String.
                BaseAdProvider.f((String) obj2, (SplashListener) obj, (String) serializable);
                return;
        }
    }
}
