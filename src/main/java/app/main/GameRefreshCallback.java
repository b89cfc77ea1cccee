package app.main;

import app.base.BaseActivity;
import com.google.android.gms.internal.ads.qb;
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
        Intrinsics.checkNotNullParameter(source, "<anonymous parameter 0>");
        Intrinsics.checkNotNullParameter(game, "game");
        BaseActivity baseActivity = activity;
        // Only deliver the game while the activity is still alive
        if (!baseActivity.isFinishing() && !baseActivity.isDestroyed()) {
            qb.j(baseActivity, null, new SgfStartSuspend(listener, game, null), 3);
        }
        return Unit.INSTANCE;
    }

    public GameRefreshCallback(BaseActivity baseActivity, OpeningBookListener openingBookListener) {
        super(2);
        this.activity = baseActivity;
        this.listener = openingBookListener;
    }
}
