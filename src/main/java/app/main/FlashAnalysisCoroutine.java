package app.main;

import app.base.BaseActivity;
import cn.garlavik.aq.core.GameController;
import cn.garlavik.aq.module.common.Engine;
import gtp.AnalyserConnection;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * The flash analysis of the whole game (ShowSettingsDialogTask: the analysis query, the results written
 * into the game record), under the name EngineFlashAction starts it by.
 */
public final class FlashAnalysisCoroutine implements Function2<Object, Object, Object> {
    public final ShowSettingsDialogTask task;

    public FlashAnalysisCoroutine(AnalyserConnection connection, GameController gameController, int maxVisits, BaseActivity baseActivity, Engine engine, Continuation<? super ShowSettingsDialogTask> continuation) {
        this.task = new ShowSettingsDialogTask(connection, gameController, maxVisits, baseActivity, engine, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return this.task.invoke(scope, continuation);
    }
}
