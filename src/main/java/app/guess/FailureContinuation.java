/*
 * Coroutine body that ProPredictCallback launches on the main dispatcher when the network call
 * itself fails. It invokes the failure callback once and completes in a single step, as nothing in
 * it suspends. Each invoke goes through create, so the launched coroutine runs on a new instance
 * that shares only the callback.
 */
package app.guess;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.ResultKt;
import kotlin.Unit;

@DebugMetadata(c = "cn.garlavik.aq.module.guess.ProPredictManager$getProPredictGame$3$onFailure$1", f = "ProPredictManager.kt", l = {}, m = "invokeSuspend")
public final class FailureContinuation extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final Function0<Unit> failureCallback;

    public FailureContinuation(Function0<Unit> failureCallback, Continuation<? super FailureContinuation> continuation) {
        super(2, (Continuation) continuation);
        this.failureCallback = failureCallback;
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        return ((FailureContinuation) (Object) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new FailureContinuation(this.failureCallback, (Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Throws the stored exception if resumed with a failure; otherwise the callback runs on
        // the dispatcher the coroutine was launched on.
        ResultKt.throwOnFailure(obj);
        this.failureCallback.invoke();
        return Unit.INSTANCE;
    }
}
