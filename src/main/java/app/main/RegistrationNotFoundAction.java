/*
 * Forwards to the wrapped not-found callback and returns Unit. RegistrationQueryListener hands it
 * to the RegistrationState query listener as that stage's miss path.
 */
package app.main;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

public final class RegistrationNotFoundAction extends Lambda implements Function0 {
    public final Function0<Unit> onNotFound;

    public RegistrationNotFoundAction(Function0<Unit> function0) {
        super(0);
        this.onNotFound = function0;
    }

    @Override // app.function.Function0
    public final Object invoke() {
        this.onNotFound.invoke();
        return Unit.INSTANCE;
    }
}
