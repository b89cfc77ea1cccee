/*
 * Binds a found Registration to onFound: when invoked with a number, it unboxes it to an int and
 * calls onFound with the stored registration and that value. RegistrationQueryListener builds one
 * for each matched registration it passes to the RegistrationState stage.
 */
package app.main;

import cn.garlavik.aq.module.game.segments.Registration;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

public final class RegistrationIndexCallback extends Lambda implements Function1 {
    public final Function2<Registration, Integer, Unit> onFound;
    public final Registration registration;

    public RegistrationIndexCallback(Function2<? super Registration, ? super Integer, Unit> function2, Registration registration) {
        super(1);
        this.onFound = (Function2<Registration, Integer, Unit>) function2;
        this.registration = registration;
    }

    @Override // app.function.Function1
    public final Object invoke(Object obj) {
        Integer index = ((Number) obj).intValue();
        this.onFound.invoke(this.registration, index);
        return Unit.INSTANCE;
    }
}
