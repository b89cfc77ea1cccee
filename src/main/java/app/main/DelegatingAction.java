/*
 * Adapts a Function0 that returns a Job into one that returns Unit: it calls the delegate and
 * discards the Job it gets back.
 */
package app.main;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import kotlinx.coroutines.Job;

import kotlin.Unit;

public final class DelegatingAction extends Lambda implements Function0 {
    public final Function0<Job> delegate;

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
