/*
 * Zero-argument action that calls the static CynoNexStartSegment.invoke on its presenter and
 * returns Unit, the same call RestartAction makes.
 */
package app.board;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class RefreshAction extends Lambda implements Function0 {

    public final CynoNexStartSegment presenter;

    public RefreshAction(CynoNexStartSegment presenter) {
        super(0);
        this.presenter = presenter;
    }

    @Override
    public final Object invoke() {
        CynoNexStartSegment.invoke(this.presenter);
        return Unit.INSTANCE;
    }
}
