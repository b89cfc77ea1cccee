/*
 * Do-nothing Kotlin function returning Unit, offered as one shared INSTANCE wherever an empty
 * callback is needed.
 */
package app.base;

import kotlin.Unit;

public final class NoOpUnitAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public static final NoOpUnitAction INSTANCE = new NoOpUnitAction(0);

    public NoOpUnitAction(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
