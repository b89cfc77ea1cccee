/*
 * Coroutine body that ends the current game as a win for the side opposite the given color. It
 * finishes any running analysis and stops the play manager when the session is in mode 1. It then
 * stores a GameResult in the session's Board, shows that result's text on the SGF game and
 * notifies the result listener. The body never suspends, so one invokeSuspend call runs it to
 * completion.
 */
package cn.garlavik.aq.core;

import go.engine.GameResult;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import app.listener.ScoreListener;

@DebugMetadata(c = "cn.garlavik.aq.core.GameFacade$1$1", f = "GameFacade.kt", l = {}, m = "invokeSuspend")
public final class GameFacadeSetColorAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final GameController facade;
    public final byte color;

    public GameFacadeSetColorAction(GameController gameFacade, byte b, Continuation<? super GameFacadeSetColorAction> continuation) {
        super(2, (Continuation) continuation);
        this.facade = gameFacade;
        this.color = b;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each invoke builds a fresh instance through create, so repeated launches share nothing
        // but the facade and color.
        return ((GameFacadeSetColorAction) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new GameFacadeSetColorAction(this.facade, this.color, (Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure, before any game state changes.
        ResultKt.throwOnFailure(obj);
        GameController gameFacade = this.facade;
        gameFacade.analyzer.finishAnalysis(true);
        GameSession gameSession = gameFacade.gameState;
        if (gameSession.isModeOne()) {
            gameFacade.playManager.stop();
        }
        byte b = this.color;
        // Color 1 (black) produces a white win 'W'; any other value produces 'B'. The listener
        // later gets the same color and the same -2.0f the result holds.
        gameSession.gameRecord.result = new GameResult(b == 1 ? 'W' : 'B', -2.0f);
        gameSession.boardView.setResult(gameSession.gameRecord.result.toString());
        ScoreListener scoreListener = gameSession.engineHandler;
        if (scoreListener != null) {
            scoreListener.onGameResult(b, -2.0f);
        }
        return Unit.INSTANCE;
    }
}
