/*
 * Adapter that holds a LaunchJobAction as a plain Function0 and runs it unchanged on each invoke,
 * always returning Unit.
 */
package app.main;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class InvokeAction extends Lambda implements Function0 {
    public final Function0<Unit> callback;

    public InvokeAction(LaunchJobAction callback) {
        super(0);
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        this.callback.invoke();
        return Unit.INSTANCE;
    }
}
