/*
 * Does nothing and returns Unit; its shared INSTANCE is the onDenied default that
 * requestReadMediaImagesWithDefaults passes.
 */
package ui.permission;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class EmptyActionThree extends Lambda<Unit> implements Function0<Unit> {
    public static final EmptyActionThree INSTANCE = new EmptyActionThree(0);

    @Override
    public final Unit invoke() {
        return Unit.INSTANCE;
    }

    public EmptyActionThree(int arity) {
        super(arity);
    }
}
