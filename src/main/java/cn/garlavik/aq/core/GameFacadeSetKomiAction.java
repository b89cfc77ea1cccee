/*
 * Coroutine body that writes a komi value to the session's current SGF game and does nothing when
 * none is loaded. It writes neither the session's komi field nor anything else, so code that reads
 * getMKomi still sees the old value until that field is set separately.
 */
package cn.garlavik.aq.core;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import sgf.SgfGame;

@DebugMetadata(c = "cn.garlavik.aq.core.GameFacade$5$1", f = "GameFacade.kt", l = {}, m = "invokeSuspend")
public final class GameFacadeSetKomiAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final GameController facade;
    public final float komi;

    public GameFacadeSetKomiAction(GameController gameFacade, float f, Continuation<? super GameFacadeSetKomiAction> continuation) {
        super(2, (Continuation) continuation);
        this.facade = gameFacade;
        this.komi = f;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Runs a fresh copy made by create, resumed with Unit.
        return ((GameFacadeSetKomiAction) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new GameFacadeSetKomiAction(this.facade, this.komi, (Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Propagates a failed resume result before touching the game.
        ResultKt.throwOnFailure(obj);
        SgfGame sgfGame = this.facade.gameState.boardView;
        // With no SGF game loaded the value is dropped without any error.
        if (sgfGame != null) {
            sgfGame.setKomi(this.komi);
        }
        return Unit.INSTANCE;
    }
}
