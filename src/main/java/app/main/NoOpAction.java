package app.main;

import app.function.Function0;

import runtime.LambdaBase;

import core.Unit;

public final class NoOpAction extends LambdaBase implements Function0 {
    public static final NoOpAction INSTANCE = new NoOpAction(0);

    public NoOpAction(int arity) {
        super(arity);
    }

    @Override // app.function.Function0
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
