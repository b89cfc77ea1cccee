/*
 * A two-argument progress callback that reads both numbers as longs and returns Unit with no other
 * effect. Its shared instance fits places where progress is ignored.
 */
package download;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class NoOpProgressListener extends Lambda implements Function2 {
    public static final NoOpProgressListener INSTANCE = new NoOpProgressListener(2);

    public NoOpProgressListener(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Number) obj).longValue();
        ((Number) obj2).longValue();
        return Unit.INSTANCE;
    }
}
