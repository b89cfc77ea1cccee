/*
 * Coroutine body that stores a rules string on the session's current SGF game, doing nothing when
 * none is loaded. The session's own rule field (getMRule) is not written here, so the two can
 * differ until something else updates it. The body finishes in a single invokeSuspend call without
 * suspending.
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

@DebugMetadata(c = "cn.garlavik.aq.core.GameFacade$6$1", f = "GameFacade.kt", l = {}, m = "invokeSuspend")
public final class GameFacadeSetRuleAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final GameController facade;
    public final String rule;

    public GameFacadeSetRuleAction(GameController gameFacade, String str, Continuation<? super GameFacadeSetRuleAction> continuation) {
        super(2, (Continuation) continuation);
        this.facade = gameFacade;
        this.rule = str;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // create copies the facade and rule into a new instance, which then runs with Unit as its
        // resume value.
        return ((GameFacadeSetRuleAction) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new GameFacadeSetRuleAction(this.facade, this.rule, (Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failure the coroutine was resumed with.
        ResultKt.throwOnFailure(obj);
        SgfGame sgfGame = this.facade.gameState.boardView;
        if (sgfGame != null) {
            // The string is stored as given; no check on its content happens here.
            sgfGame.setRules(this.rule);
        }
        return Unit.INSTANCE;
    }
}
