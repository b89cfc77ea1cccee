/*
 * Runs the stored callback and returns Unit. This lets a LoginRequestAction stand wherever a
 * Function0 wrapper is expected.
 */
package app.main;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class ForwardAction extends Lambda implements Function0 {

    public final Function0<Unit> callback;

    public ForwardAction(LoginRequestAction callback) {
        super(0);
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        // The callback's own return value is dropped; Unit is returned instead.
        this.callback.invoke();
        return Unit.INSTANCE;
    }
}
