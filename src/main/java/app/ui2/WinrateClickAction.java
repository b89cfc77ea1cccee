/*
 * Click handler for the winrate bar that launches WinrateBarToggleJob in the activity's coroutine
 * scope and returns at once. The bar itself is only checked for null, and the job gets the info
 * bar segment to act on.
 */
package app.ui2;

import cn.garlavik.aq.view.WinrateBar;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import app.base.BaseActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class WinrateClickAction extends Lambda implements Function1 {

    public final /* synthetic */ GameInfoBarSegment segment;

    public WinrateClickAction(GameInfoBarSegment gameInfoBarSegment) {
        super(1);
        this.segment = gameInfoBarSegment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Intrinsics.checkNotNullParameter((WinrateBar) obj, "it");
        GameInfoBarSegment gameInfoBarSegment = this.segment;
        BaseActivity baseActivity = gameInfoBarSegment.activity;
        Intrinsics.checkNotNullExpressionValue(baseActivity, "access$getMActivity$p$s1543263136(...)");
        // launch returns without waiting, so the click never blocks on the job's work. As a child
        // of the activity's scope, the job is cancelled when that scope is cancelled.
        BuildersKt.launch(baseActivity, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new WinrateBarToggleJob(gameInfoBarSegment, null));
        return Unit.INSTANCE;
    }
}
