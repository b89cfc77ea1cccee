/*
 * A no-argument Kotlin function whose invoke returns Unit and does nothing else; reuse its single
 * INSTANCE, built with arity 0.
 */
package ui.permission;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class EmptyActionTwo extends Lambda<Unit> implements Function0<Unit> {
    public static final EmptyActionTwo INSTANCE = new EmptyActionTwo(0);

    @Override
    public final Unit invoke() {
        return Unit.INSTANCE;
    }

    public EmptyActionTwo(int arity) {
        super(arity);
    }
}
