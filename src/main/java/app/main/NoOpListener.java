/*
 * Function0 with no effect beyond returning Unit; the shared INSTANCE avoids creating new empty
 * actions.
 */
package app.main;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class NoOpListener extends Lambda implements Function0 {
    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
    public static final NoOpListener INSTANCE = new NoOpListener(0);

    public NoOpListener(int i) {
        super(i);
    }
}
