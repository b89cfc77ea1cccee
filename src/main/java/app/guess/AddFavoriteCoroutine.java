/*
 * Coroutine body that saves the whole shared favorites list to the cache under
 * CACHE_GUESS_COLLECT_LIST. It holds the list's lock while writing.
 */
package app.guess;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.jvm.internal.DebugMetadata;

import kotlin.jvm.functions.Function2;

import app.util2.CacheStore;

import kotlin.ResultKt;

import kotlin.Unit;

@DebugMetadata(c = "cn.garlavik.aq.module.guess.GuessCollectManager$addFavorite$1$1", f = "GuessCollectManager.kt", l = {}, m = "invokeSuspend")
/* compiled from: GuessCollectManager.kt */
public final class AddFavoriteCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public AddFavoriteCoroutine(int i, Continuation continuation) {
        super(i, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each call builds a fresh instance tied to the given continuation, then runs it to
        // completion with Unit as the resumed result.
        AddFavoriteCoroutine addFavoriteCoroutine = (AddFavoriteCoroutine) (Object) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        return addFavoriteCoroutine.invokeSuspend(unit);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Arity 2 matches the two invoke parameters, scope and continuation.
        return (Continuation<Unit>) (Continuation) new AddFavoriteCoroutine(2, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // If the resumed result carries a failure, rethrows it before anything is written.
        ResultKt.throwOnFailure(obj);
        // Locks the same object FavoriteManager.removeFavorite locks, so the save never copies a
        // list in the middle of a removal.
        synchronized (FavoriteManager.favorites) {
            CacheStore.writeToCache("CACHE_GUESS_COLLECT_LIST", FavoriteManager.favorites);
        }
        return Unit.INSTANCE;
    }
}
