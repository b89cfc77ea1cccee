/*
 * Same behaviour as BackClickListener, bound separately: any click, whatever object it passes,
 * goes to the presenter's activity's onBackPressed and returns Unit.
 */
package app.analysis.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class BackTextClickListener extends Lambda implements Function1 {

    public final InfoPanelPresenter presenter;

    public BackTextClickListener(InfoPanelPresenter presenter) {
        super(1);
        this.presenter = presenter;
    }

    @Override
    public final Object invoke(Object it) {
        presenter.activity.onBackPressed();
        return Unit.INSTANCE;
    }
}
