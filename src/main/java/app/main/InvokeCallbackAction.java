/*
 * Adapter that exposes a StartSyncTask as a Function0; each invoke runs the task and returns Unit.
 * SubmitCodeAction hands it to CodeEditor.submitCode.
 */
package app.main;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class InvokeCallbackAction extends Lambda implements Function0 {
    public final Function0<Unit> callback;

    public InvokeCallbackAction(StartSyncTask callback) {
        super(0);
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        callback.invoke();
        return Unit.INSTANCE;
    }
}
