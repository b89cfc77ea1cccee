package app.guess;

import app.function.Function0;
import app.function.Function2;

import app.concurrent.CoroutineScope;

import app.coroutines.Continuation;

import app.coroutines.internal.DebugMetadata;
import app.coroutines.internal.SuspendLambda;

import app.lang.ResultKt;
import app.lang.Unit;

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
        ResultKt.throwOnFailure(obj);
        this.failureCallback.invoke();
        return Unit.INSTANCE;
    }
}
