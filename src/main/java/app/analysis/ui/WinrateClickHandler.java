package app.analysis.ui;

import com.google.android.gms.internal.ads.qb;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class WinrateClickHandler extends Lambda implements Function1 {

    public final InfoPanelPresenter presenter;

    public WinrateClickHandler(InfoPanelPresenter presenter) {
        super(1);
        this.presenter = presenter;
    }

    @Override
    public final Object invoke(Object it) {
        InfoPanelPresenter presenter = this.presenter;
        qb.j(presenter.activity, null, new WinrateTipCoroutine(presenter, null), 3);
        return Unit.INSTANCE;
    }
}
