/*
 * Callback that receives an SGF path and its parsed game, and continues the work in a coroutine.
 * The coroutine is launched in the loader's activity scope, but only while that activity is
 * neither finishing nor destroyed. Otherwise the game is dropped.
 */
package app.ui2;

import app.base.BaseActivity;
import sgf.SgfGame;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class LoadGameLambda extends Lambda implements Function2 {
    public final SgfFileLoader owner;

    public LoadGameLambda(SgfFileLoader sgfFileLoader) {
        super(2);
        this.owner = sgfFileLoader;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        String path = (String) obj;
        SgfGame game = (SgfGame) obj2;
        Intrinsics.checkNotNullParameter(path, "path");
        Intrinsics.checkNotNullParameter(game, "game");
        SgfFileLoader sgfFileLoader = this.owner;
        // Both lifecycle checks are needed: isFinishing is true once finish() has been requested,
        // and isDestroyed is true only after onDestroy, so a late callback does no UI work on a
        // dead screen.
        if (!sgfFileLoader.activity.isFinishing()) {
            BaseActivity baseActivity = sgfFileLoader.activity;
            if (!baseActivity.isDestroyed()) {
                // The activity is used as the coroutine scope, with the empty context and the
                // default start, so the coroutine is scheduled at once and runs under that scope.
                BuildersKt.launch(baseActivity, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ParseClipboardRetryCoroutine(sgfFileLoader, game, path, null));
            }
        }
        return Unit.INSTANCE;
    }
}
