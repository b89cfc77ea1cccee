/*
 * Do-nothing Kotlin function returning Unit; its shared INSTANCE is the starting onPauseAction of
 * every BaseActivity.
 */
package app.base;

import kotlin.Unit;

public final class EmptyPauseCallback extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public static final EmptyPauseCallback INSTANCE = new EmptyPauseCallback(0);

    public EmptyPauseCallback(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
