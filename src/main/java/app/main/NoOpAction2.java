/*
 * Function0 that does nothing and returns Unit, with one shared INSTANCE for callers that need an
 * empty action.
 */
package app.main;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class NoOpAction2 extends Lambda implements Function0 {
    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
    public static final NoOpAction2 INSTANCE = new NoOpAction2(0);

    public NoOpAction2(int i) {
        super(i);
    }
}
