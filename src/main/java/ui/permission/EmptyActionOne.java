/*
 * A no-argument Kotlin function whose invoke does nothing and returns Unit; reuse the single
 * INSTANCE built with arity 0.
 */
package ui.permission;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class EmptyActionOne extends Lambda<Unit> implements Function0<Unit> {
    public static final EmptyActionOne INSTANCE = new EmptyActionOne(0);

    @Override
    public final Unit invoke() {
        return Unit.INSTANCE;
    }

    public EmptyActionOne(int arity) {
        super(arity);
    }
}
