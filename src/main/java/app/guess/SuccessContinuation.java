/*
 * Coroutine body that ProPredictCallback launches on the main dispatcher once a game has been
 * parsed. It passes that game to the success callback and finishes without suspending. It captures
 * both the callback and the game, and create copies both into a fresh instance, so each invoke
 * runs a new copy holding the same game.
 */
package app.guess;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import cn.garlavik.aq.module.guess.ProPredictGame;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.ResultKt;
import kotlin.Unit;

@DebugMetadata(c = "cn.garlavik.aq.module.guess.ProPredictManager$getProPredictGame$3$onResponse$1", f = "ProPredictManager.kt", l = {}, m = "invokeSuspend")
public final class SuccessContinuation extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final Function1<ProPredictGame, Unit> successCallback;
    // The parsed game, handed to successCallback unchanged; set once at construction.
    public final ProPredictGame proPredictGame;

    public SuccessContinuation(Function1<? super ProPredictGame, Unit> successCallback, ProPredictGame proPredictGame, Continuation<? super SuccessContinuation> continuation) {
        super(2, (Continuation) continuation);
        this.successCallback = (Function1<ProPredictGame, Unit>) successCallback;
        this.proPredictGame = proPredictGame;
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        return ((SuccessContinuation) (Object) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new SuccessContinuation(this.successCallback, this.proPredictGame, (Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows a failed resume result before the callback can see the game.
        ResultKt.throwOnFailure(obj);
        this.successCallback.invoke(this.proPredictGame);
        return Unit.INSTANCE;
    }
}
