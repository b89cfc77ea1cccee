/*
 * Coroutine body that GameRefreshCallback launches to deliver a loaded game. It has no suspension
 * points. It passes the game to the listener's onResult with true and finishes at once, or only
 * returns Unit when there is no listener.
 */
package app.main;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import sgf.SgfGame;

@DebugMetadata(c = "cn.garlavik.aq.module.common.LiveSgfManager$start$1$run$1$1$1", f = "LiveSgfManager.kt", l = {}, m = "invokeSuspend")
public final class SgfStartSuspend extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SgfGame game;
    public final OpeningBookListener owner;

    public SgfStartSuspend(OpeningBookListener openingBookListener, SgfGame sgfGame, Continuation<? super SgfStartSuspend> completion) {
        super(2, (Continuation) completion);
        this.owner = openingBookListener;
        this.game = sgfGame;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        // Each call builds a new instance bound to the given continuation and runs its body
        // immediately.
        return ((SgfStartSuspend) (Object) create((CoroutineScope) o, (Continuation) o1)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> completion) {
        // The new instance copies owner and game, so the body can run again with a different
        // completion.
        SgfStartSuspend sgfStartSuspend = new SgfStartSuspend(this.owner, this.game, (Continuation) completion);
        return (Continuation<Unit>) (Continuation) sgfStartSuspend;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume result is rethrown here, before the listener is touched.
        ResultKt.throwOnFailure(result);
        OpeningBookListener openingBookListener = owner;
        // A null listener is allowed; the game is then dropped.
        if (openingBookListener != null) {
            openingBookListener.onResult(game, true);
        }
        return Unit.INSTANCE;
    }
}
