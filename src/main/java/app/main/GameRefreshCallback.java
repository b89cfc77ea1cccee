/*
 * Handles the result of an SGF load. When the owning activity is neither finishing nor destroyed,
 * it launches a coroutine in that activity's scope, which passes the loaded game to the
 * OpeningBookListener. If the activity is gone, the game is dropped.
 */
package app.main;

import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import app.base.BaseActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import sgf.SgfGame;

public final class GameRefreshCallback extends Lambda implements Function2 {
    public final BaseActivity activity;
    public final OpeningBookListener listener;

    @Override
    public final Object invoke(Object o, Object o1) {
        String source = (String) o;
        SgfGame game = (SgfGame) o1;
        // The first argument is only null-checked and then ignored; a null game throws before the
        // liveness check.
        Intrinsics.checkNotNullParameter(source, "<anonymous parameter 0>");
        Intrinsics.checkNotNullParameter(game, "game");
        BaseActivity baseActivity = activity;
        // Only deliver the game while the activity is still alive
        if (!baseActivity.isFinishing() && !baseActivity.isDestroyed()) {
            // Each call launches its own coroutine, so repeated loads deliver repeated results.
            BuildersKt.launch(baseActivity, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SgfStartSuspend(listener, game, null));
        }
        return Unit.INSTANCE;
    }

    public GameRefreshCallback(BaseActivity baseActivity, OpeningBookListener openingBookListener) {
        super(2);
        this.activity = baseActivity;
        this.listener = openingBookListener;
    }
}
