package app.board;

import app.main.CynoNexDialog;
import cn.garlavik.aq.core.GameController;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/** The duel screen's action button: the engine duel settings, started from the game on the board. */
public final class ActionClickListener extends Lambda implements Function1 {
    public final HawkSegment owner;

    public ActionClickListener(HawkSegment hawkSegment) {
        super(1);
        this.owner = hawkSegment;
    }

    @Override
    public final Object invoke(Object obj) {
        HawkSegment hawkSegment = this.owner;
        CynoNexDialog.INSTANCE.showDuelConfigDialog(hawkSegment.activity, (GameController) hawkSegment.state, true);
        return Unit.INSTANCE;
    }
}
