/*
 * Engine error callback that forwards each error to a new ErrorLogRunnable on the UI thread, which
 * reports the error and shows a dialog with a fixed title.
 */
package app.main;

import app.base.BaseActivity;
import cn.garlavik.aq.core.IConfig;
import gtp.AnalyserConnection;
import gtp.EngineCallback;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

public final class UiDispatchC implements EngineCallback {
    public final BaseActivity activity;
    public final Function3 onSuspend;
    public final IConfig config;

    public UiDispatchC(BaseActivity baseActivity, IConfig iConfig, Function3 function3) {
        this.activity = baseActivity;
        this.onSuspend = function3;
        this.config = iConfig;
    }

    @Override // gtp.EngineCallback
    public final void onError(AnalyserConnection sgfGame, int i7, String str) {
        Intrinsics.checkNotNullParameter(this.activity, "$activity");
        ErrorLogRunnable errorLogRunnable = new ErrorLogRunnable(i7, this.activity, this.config, sgfGame, str, this.onSuspend);
        // Wherever onError is called from, the runnable executes on the main thread, where it
        // checks whether the activity is still alive.
        this.activity.runOnUiThread(errorLogRunnable);
    }
}
