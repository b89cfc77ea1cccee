package app.main;

import app.function.Function0;
import app.internal.LambdaBase;
import app.lang.Unit;

public final class ForwardAction extends LambdaBase implements Function0 {

    public final Function0<Unit> callback;

    public ForwardAction(LoginRequestAction callback) {
        super(0);
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        this.callback.invoke();
        return Unit.INSTANCE;
    }
}
