/*
 * Adapts any no-argument Unit function to a plain Function0. Each invoke runs the wrapped function
 * once and always returns Unit.
 */
package app.main;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ActionWrapper extends Lambda implements Function0 {
    public final Function0<Unit> action;

    @Override
    public final Object invoke() {
        this.action.invoke();
        return Unit.INSTANCE;
    }

    /**
     * No null check here, so a null function only fails later, when invoke runs.
     */
    public ActionWrapper(Function0<Unit> function0) {
        super(0);
        this.action = function0;
    }
}
