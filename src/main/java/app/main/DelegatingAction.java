package app.main;

import app.function.Function0;

import runtime.LambdaBase;

import coroutines.ScopeJob;

import core.Unit;

public final class DelegatingAction extends LambdaBase implements Function0 {
    public final Function0<ScopeJob> delegate;

    public DelegatingAction(ImportFileAction importFileAction) {
        super(0);
        this.delegate = importFileAction;
    }

    @Override // app.function.Function0
    public final Object invoke() {
        this.delegate.invoke();
        return Unit.INSTANCE;
    }
}
