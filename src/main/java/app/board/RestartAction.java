/*
 * Positive-button action for the remote-engine error dialog that runs the static
 * CynoNexStartSegment.invoke on owner and returns Unit.
 */
package app.board;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class RestartAction extends Lambda implements Function0 {

    public final CynoNexStartSegment owner;

    public RestartAction(CynoNexStartSegment owner) {
        super(0);
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        CynoNexStartSegment.invoke(this.owner);
        return Unit.INSTANCE;
    }
}
