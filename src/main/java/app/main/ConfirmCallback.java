/*
 * OK button of the delete-engine confirmation dialog: runs the removal it was given.
 */
package app.main;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ConfirmCallback extends Lambda implements Function0 {
    public final RemoveEngineAction action;

    public ConfirmCallback(RemoveEngineAction action) {
        super(0);
        this.action = action;
    }

    @Override
    public final Object invoke() {
        this.action.invoke();
        return Unit.INSTANCE;
    }
}
