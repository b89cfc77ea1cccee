/*
 * Click callback that launches a WinrateTipCoroutine for the presenter in the activity's coroutine
 * scope, with an empty context and default start, and returns Unit at once without waiting for it
 * to finish.
 */
package app.analysis.ui;

import kotlinx.coroutines.BuildersKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

public final class WinrateClickHandler extends Lambda implements Function1 {

    public final InfoPanelPresenter presenter;

    public WinrateClickHandler(InfoPanelPresenter presenter) {
        super(1);
        this.presenter = presenter;
    }

    @Override
    public final Object invoke(Object it) {
        InfoPanelPresenter presenter = this.presenter;
        BuildersKt.launch(presenter.activity, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new WinrateTipCoroutine(presenter, null));
        return Unit.INSTANCE;
    }
}
