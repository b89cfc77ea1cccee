/*
 * Do-nothing callback that showTitledDialog passes as onCancelClick, so its negative button only
 * closes the dialog.
 */
package app.base;

import kotlin.Unit;

public final class NoOpDismissAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public static final NoOpDismissAction INSTANCE = new NoOpDismissAction(0);

    public NoOpDismissAction(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
