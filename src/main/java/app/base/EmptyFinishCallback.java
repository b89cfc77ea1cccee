/*
 * Do-nothing Kotlin function returning Unit; its shared INSTANCE is the starting onFinishAction of
 * every BaseActivity.
 */
package app.base;

import kotlin.Unit;

public final class EmptyFinishCallback extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public static final EmptyFinishCallback INSTANCE = new EmptyFinishCallback(0);

    public EmptyFinishCallback(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
