/*
 * Shared do-nothing setup step for an item definition. It casts the receiver to ItemDefinition and
 * null-checks it, so a null or wrongly typed argument still throws.
 */
package app.board;

import app.listener.ItemDefinition;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class NoOpSetup extends Lambda implements Function1 {

    public static final NoOpSetup instance = new NoOpSetup(1);

    @Override
    public final Object invoke(Object $receiver) {
        Intrinsics.checkNotNullParameter((ItemDefinition) $receiver, "$this$null");
        return Unit.INSTANCE;
    }

    public NoOpSetup(int argc) {
        super(argc);
    }
}
