/*
 * Do-nothing callback that showSimpleDialog passes as the cancel action, so its negative button
 * only closes the dialog.
 */
package app.base;

import kotlin.Unit;

public final class NoOpCancelAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public static final NoOpCancelAction INSTANCE = new NoOpCancelAction(0);

    public NoOpCancelAction(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
