/*
 * Item configuration callback that only checks that the definition is not null and adds nothing to
 * it; SetupFunction uses it for the empty-row type.
 */
package app.analysis.ui;

import app.listener.ItemDefinition;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class EmptyBinder extends Lambda implements Function1 {
    public static final EmptyBinder INSTANCE = new EmptyBinder(1);

    public EmptyBinder(int i) {
        super(i);
    }

    @Override
    public final Object invoke(Object obj) {
        Intrinsics.checkNotNullParameter((ItemDefinition) obj, "$this$null");
        return Unit.INSTANCE;
    }
}
