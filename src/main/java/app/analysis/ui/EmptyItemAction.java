/*
 * Shared no-op setup action: MoveListSetup invokes it on the empty-row item definition, leaving
 * that definition unchanged, and it returns Unit.
 */
package app.analysis.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class EmptyItemAction extends Lambda implements Function1 {

    public static final EmptyItemAction INSTANCE = new EmptyItemAction(1);

    public EmptyItemAction(int i) {
        super(i);
    }

    @Override
    public final Object invoke(Object it) {
        return Unit.INSTANCE;
    }
}
