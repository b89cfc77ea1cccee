/*
 * Shared singleton Function0 that does nothing and returns Unit, for places that need a
 * zero-argument callback but no work.
 */
package app.main;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

public final class NoOpAction extends Lambda implements Function0 {
    public static final NoOpAction INSTANCE = new NoOpAction(0);

    public NoOpAction(int arity) {
        super(arity);
    }

    @Override // app.function.Function0
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
