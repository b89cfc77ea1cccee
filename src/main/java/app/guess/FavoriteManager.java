/*
 * Holds the process-wide favorites list, loaded once from the cache when the class initializes.
 * Each removal that changes the list launches a coroutine on the IO dispatcher in GlobalScope.
 * That coroutine writes the full list back under the same cache key. The removal and both save
 * coroutines lock the list itself.
 */
package app.guess;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.jvm.internal.DebugMetadata;

import kotlin.jvm.functions.Function2;

import app.util2.CacheStore;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;

import kotlin.ResultKt;

import kotlin.Unit;

import cn.garlavik.aq.module.guess.ProPredictGame;

import java.io.Serializable;
import java.util.ArrayList;

/* compiled from: GuessCollectManager.kt */
public final class FavoriteManager {
    /**
     * Shared across the process; guard reads and changes with synchronized on this list.
     */
    public static final ArrayList<ProPredictGame> favorites;

    static {
        ArrayList<ProPredictGame> arrayList = new ArrayList<>();
        favorites = arrayList;
        // Runs once, at class initialization, before any removal can happen.
        Serializable cached = CacheStore.readFromCache("CACHE_GUESS_COLLECT_LIST");
        ArrayList arrayList2 = null;
        // Anything read that is not an ArrayList, null included, leaves the list empty rather than
        // failing.
        if (cached instanceof ArrayList) {
            arrayList2 = (ArrayList) cached;
        }
        if (arrayList2 != null) {
            // The raw list is copied in without an element check, so its contents are assumed to
            // be games.
            arrayList.addAll(arrayList2);
        }
    }

    public static void removeFavorite(ProPredictGame proPredictGame) {
        // A null game is ignored and nothing is saved.
        if (proPredictGame != null) {
            ArrayList<ProPredictGame> arrayList = favorites;
            boolean removed;
            synchronized (arrayList) {
                // ArrayList.remove drops only the first element equal by equals; any duplicates
                // stay in the list.
                removed = arrayList.remove(proPredictGame);
            }
            // Saving only on a real change avoids a cache write for a game that was not in the
            // list.
            if (removed) {
                // Same save step as AddFavoriteCoroutine: writes the current list under the cache
                // key while holding the list's lock.
                @DebugMetadata(c = "cn.garlavik.aq.module.guess.GuessCollectManager$removeFavorite$1$1", f = "GuessCollectManager.kt", l = {}, m = "invokeSuspend")
                final class RemoveFavoriteCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
                    RemoveFavoriteCoroutine(int i, Continuation continuation) {
                        super(i, continuation);
                    }

                    @Override
                    public final Object invoke(Object obj, Object obj2) {
                        return ((RemoveFavoriteCoroutine) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
                    }

                    @Override
                    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
                        return (Continuation<Unit>) (Continuation) new RemoveFavoriteCoroutine(2, continuation);
                    }

                    @Override
                    public final Object invokeSuspend(Object obj) {
                        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                        ResultKt.throwOnFailure(obj);
                        synchronized (FavoriteManager.favorites) {
                            CacheStore.writeToCache("CACHE_GUESS_COLLECT_LIST", FavoriteManager.favorites);
                        }
                        return Unit.INSTANCE;
                    }
                }
                // The coroutine is launched without waiting, so this method returns before the
                // cache is written. The write sees the list as it is when it runs.
                BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getIO(), CoroutineStart.DEFAULT, new RemoveFavoriteCoroutine(2, (Continuation) null));
            }
        }
    }
}
