/*
 * Runs one of five UI or engine tasks chosen by action, casting target to the type that action
 * expects. Action 0 is the long-running body of a RemoteKataEngine connection: it configures the
 * KatagoRunner from the engine's config, blocks in run, and once that returns or fails wakes any
 * waiting command and reports the end to the listener. Actions 1 to 3 and the default are short
 * calls on activities and a fragment.
 */
package kata.remote;

import kotlin.jvm.internal.Intrinsics;

import kotlin.text.StringsKt;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.util3.ToastUtil;
import app.weights.ui.OfficialLeelaFragment;

import cn.garlavik.aq.module.renbemex.RenbeMexActivity;
import app.base.BaseActivity;
import cn.garlavik.aq.module.settings.SettingsActivity;

import gtp.EngineCallback;

import ikatagosdk.KatagoRunner;

import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.Unit;

/**
 * Runs one of several actions on the given target, selected by the action number.
 */
public final class ActionRunnable implements Runnable {
    /**
     * Selects the switch branch; values outside 0 to 3 fall to the OfficialLeelaFragment branch,
     * so target must match the action or the cast throws.
     */
    public final int action;
    public final Object target;

    public ActionRunnable(int action, Object target) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.action) {
            case 0:
                RemoteKataEngine remoteKataEngine = (RemoteKataEngine) this.target;
                Intrinsics.checkNotNullParameter(remoteKataEngine, "this$0");
                String errorMessage = "";
                try {
                    // Only user names starting with "zz-" set a client id.
                    if (StringsKt.startsWith(remoteKataEngine.userName, "zz-", false)) {
                        KatagoRunner katagoRunner = remoteKataEngine.runner;
                        if (katagoRunner != null) {
                            katagoRunner.setClientID("YOUR_CLIENT_ID");
                        }
                    }
                    String str = remoteKataEngine.config.mWeight;
                    // Weight, engine name and config are each passed only when non-empty; each
                    // null check on runner keeps a missing runner from throwing.
                    if (!(str == null || str.length() == 0)) {
                        KatagoRunner katagoRunner2 = remoteKataEngine.runner;
                        if (katagoRunner2 != null) {
                            katagoRunner2.setKataWeight(remoteKataEngine.config.mWeight);
                        }
                    }
                    str = remoteKataEngine.config.mEngine;
                    if (!(str == null || str.length() == 0)) {
                        KatagoRunner katagoRunner3 = remoteKataEngine.runner;
                        if (katagoRunner3 != null) {
                            katagoRunner3.setKataName(remoteKataEngine.config.mEngine);
                        }
                    }
                    str = remoteKataEngine.config.mConfig;
                    if (!(str == null || str.length() == 0)) {
                        KatagoRunner katagoRunner4 = remoteKataEngine.runner;
                        if (katagoRunner4 != null) {
                            katagoRunner4.setKataConfig(remoteKataEngine.config.mConfig);
                        }
                    }
                    KatagoRunner katagoRunner5 = remoteKataEngine.runner;
                    if (katagoRunner5 != null) {
                        katagoRunner5.setTransmitMoveNum(361L);
                    }
                    // analysisMode is 1 after enableAnalysisMode; that path overrides thread and
                    // batch settings and selects the analysis subcommand, while the other path
                    // only sets analysisPVLen.
                    if (remoteKataEngine.analysisMode == 1) {
                        katagoRunner5 = remoteKataEngine.runner;
                        if (katagoRunner5 != null) {
                            katagoRunner5.setKataOverrideConfig("numAnalysisThreads=12,numSearchThreads=1,nnMaxBatchSize=32");
                        }
                        katagoRunner5 = remoteKataEngine.runner;
                        if (katagoRunner5 != null) {
                            katagoRunner5.setSubCommands("analysis");
                        }
                    } else {
                        katagoRunner5 = remoteKataEngine.runner;
                        if (katagoRunner5 != null) {
                            katagoRunner5.setKataOverrideConfig("analysisPVLen=99");
                        }
                    }
                    katagoRunner5 = remoteKataEngine.runner;
                    if (katagoRunner5 != null) {
                        // Blocks this thread for the runner's lifetime; output comes back through
                        // KataOutputReader, whose onReady releases sendRaw waiting on connectLock.
                        katagoRunner5.run(remoteKataEngine.callback);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    errorMessage = e.toString();
                }
                // The runner has stopped: release any command still waiting for a reply.
                synchronized (remoteKataEngine.commandLock) {
                    // handleResponse waits on commandLock and then returns response, so a pending
                    // command gets "? " instead of staying blocked.
                    remoteKataEngine.response = "? ";
                    remoteKataEngine.commandLock.notifyAll();
                    Unit unit = Unit.INSTANCE;
                }
                // KataOutputReader accepts output only while ready is false; setting it to true
                // here stops that, and onError with code 0 is sent only when this thread is the
                // one that flips it.
                if (!remoteKataEngine.ready.get()) {
                    AtomicBoolean atomicBoolean = remoteKataEngine.ready;
                    atomicBoolean.compareAndSet(false, true);
                    EngineCallback engineCallback = remoteKataEngine.listener;
                    if (engineCallback != null) {
                        engineCallback.onError(remoteKataEngine, 0, errorMessage);
                        return;
                    }
                    return;
                }
                return;
            case 1:
                RenbeMexActivity renbeMexActivity = (RenbeMexActivity) this.target;
                Intrinsics.checkNotNullParameter(renbeMexActivity, "this$0");
                // Dismisses the progress dialog before showing the toast.
                renbeMexActivity.dismissProgressDialog();
                ToastUtil.showToast(renbeMexActivity, 2131887100);
                return;
            case 2:
                ((BaseActivity) this.target).showProgressDialogWithResId(2131886664);
                return;
            case 3:
                ToastUtil.showToast((SettingsActivity) this.target, 2131886260);
                return;
            default:
                OfficialLeelaFragment officialLeelaFragment = (OfficialLeelaFragment) this.target;
                Intrinsics.checkNotNullParameter(officialLeelaFragment, "this$0");
                // Stops the pull-to-refresh spinner; an unset refreshLayout goes to Intrinsics
                // instead.
                SwipeRefreshLayout swipeRefreshLayout = officialLeelaFragment.refreshLayout;
                if (swipeRefreshLayout != null) {
                    swipeRefreshLayout.setRefreshing(false);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("refreshLayout");
                    throw null;
                }
        }
    }
}
