/*
 * Starts an analysis run with a chosen engine and an integer stored through setPo. If the current
 * node is in a fork, it first calls exitFork and then checks the node again; if it is still in a
 * fork, a message is shown and nothing starts. Otherwise it creates an engine connection. Only
 * when that connection is an EngineAnalyser does it cache the engine and value, start the
 * analyser, show a cancellable progress dialog, and launch the analysis coroutine on the IO
 * dispatcher.
 */
package app.main;

import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.BuildersKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.Dispatchers;
import gtp.AnalyserConnection;
import analyser.engine.EngineAnalyser;
import app.base.BaseActivity;
import app.util2.BoardUtils;
import app.util2.CacheStore;
import cn.garlavik.aq.R;
import cn.garlavik.aq.core.GameController;
import cn.garlavik.aq.module.common.Engine;
import cn.garlavik.aq.module.common.FlashAnalysisConfig;
import sgf.SgfNode2;
import kotlin.Unit;

public final class EngineFlashAction extends Lambda implements Function2 {
    public final GameController controller;
    public final BaseActivity activity;

    public EngineFlashAction(BaseActivity baseActivity, GameController gameController) {
        super(2);
        this.controller = gameController;
        this.activity = baseActivity;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Engine engine = (Engine) obj;
        // The second argument arrives boxed as a Number. Its int value goes both to setPo and to
        // the coroutine.
        final int iIntValue = ((Number) obj2).intValue();
        Intrinsics.checkNotNullParameter(engine, "engine");
        GameController gameController = this.controller;
        SgfNode2 history = gameController.gameState.commentView;
        if (history != null && history.isInFork()) {
            gameController.exitFork();
        }
        GameController gameController2 = this.controller;
        SgfNode2 history2 = gameController2.gameState.commentView;
        final BaseActivity baseActivity = this.activity;
        // The node is re-read after exitFork, and this second check decides whether to proceed.
        if (history2 != null && history2.isInFork()) {
            baseActivity.showMessageDialogWithResId(R.string.fork_remove);
        } else {
            AnalyserConnection connection = BoardUtils.createEngine(baseActivity, engine.getConfig(), new EngineCreateCallback(baseActivity));
            // A connection that is not an EngineAnalyser, including null, is ignored with no
            // message.
            if (connection instanceof EngineAnalyser) {
                FlashAnalysisConfig flashAnalysisConfig = new FlashAnalysisConfig();
                flashAnalysisConfig.setEngine(engine);
                flashAnalysisConfig.setPo(iIntValue);
                // Written on every successful start, so the cache holds the engine and value of
                // the most recent run.
                CacheStore.writeToCache("CACHE_FLASH_ANALYSIS_CONFIG", flashAnalysisConfig);
                ((EngineAnalyser) connection).start();
                // Cancelling the progress dialog passes the connection, with the argument 1, to
                // CancelHandler.
                baseActivity.showProgressDialog().setOnCancelListener(new CancelHandler(1, connection));
                BuildersKt.launch(baseActivity, Dispatchers.getIO(), CoroutineStart.DEFAULT, new FlashAnalysisCoroutine(connection, this.controller, iIntValue, baseActivity, engine, null));
            }
        }
        return Unit.INSTANCE;
    }
}
