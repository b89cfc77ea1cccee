/*
 * Do-nothing Kotlin function returning Unit; its shared INSTANCE is the starting onResumeAction of
 * every BaseActivity.
 */
package app.base;

import kotlin.Unit;

public final class EmptyResumeCallback extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public static final EmptyResumeCallback INSTANCE = new EmptyResumeCallback(0);

    public EmptyResumeCallback(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
