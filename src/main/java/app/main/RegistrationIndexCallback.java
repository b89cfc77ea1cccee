package app.main;

import cn.garlavik.aq.module.game.segments.Registration;

import app.function.Function1;
import app.function.Function2;

import runtime.LambdaBase;

import core.Unit;

public final class RegistrationIndexCallback extends LambdaBase implements Function1 {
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
