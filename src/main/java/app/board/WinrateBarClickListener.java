/*
 * Click callback for the winrate bar. It launches WinrateBarClickContinuation with the owning
 * GameInfoView in the activity's coroutine scope, using default start and no extra context, and
 * returns Unit; the clicked object is not read.
 */
package app.board;

import kotlinx.coroutines.BuildersKt;

import app.base.BaseActivity;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

public final class WinrateBarClickListener extends Lambda implements Function1 {
    public final GameInfoView owner;

    public WinrateBarClickListener(GameInfoView gameInfoView) {
        super(1);
        this.owner = gameInfoView;
    }

    @Override
    public final Object invoke(Object obj) {
        GameInfoView gameInfoView = this.owner;
        BaseActivity baseActivity = gameInfoView.activity;
        BuildersKt.launch(baseActivity, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new WinrateBarClickContinuation(gameInfoView, null));
        return Unit.INSTANCE;
    }
}
