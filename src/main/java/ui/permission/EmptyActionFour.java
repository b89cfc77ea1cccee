/*
 * Does nothing and returns Unit; its shared INSTANCE is the onDeniedForever default that
 * requestReadMediaImagesWithDefaults passes.
 */
package ui.permission;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class EmptyActionFour extends Lambda<Unit> implements Function0<Unit> {
    public static final EmptyActionFour INSTANCE = new EmptyActionFour(0);

    @Override
    public final Unit invoke() {
        return Unit.INSTANCE;
    }

    public EmptyActionFour(int arity) {
        super(arity);
    }
}
