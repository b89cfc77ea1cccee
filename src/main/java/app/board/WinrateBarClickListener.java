package app.board;

import com.google.android.gms.internal.ads.qb;

import app.base.BaseActivity;
import app.function.Function1;
import jvm.LambdaBase;
import runtime.Unit;

public final class WinrateBarClickListener extends LambdaBase implements Function1 {
    public final GameInfoView owner;

    public WinrateBarClickListener(GameInfoView gameInfoView) {
        super(1);
        this.owner = gameInfoView;
    }

    @Override
    public final Object invoke(Object obj) {
        GameInfoView gameInfoView = this.owner;
        BaseActivity baseActivity = gameInfoView.activity;
        qb.j(baseActivity, null, new WinrateBarClickContinuation(gameInfoView, null), 3);
        return Unit.INSTANCE;
    }
}
