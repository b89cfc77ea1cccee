package app.weights.ui;

import app.listener.ItemBuilder;

// Item configuration that leaves the defaults unchanged.
public final class EmptyWeightAction extends L6.k_2 implements K6.l_2 {
    public static final EmptyWeightAction INSTANCE;

    @Override
    public final Object invoke(final Object p0) {
        L6.j_2.f((ItemBuilder)p0, "$this$null");
        return x6.l_2.a;
    }

    public EmptyWeightAction(final int arity) {
        super(arity);
    }

    static {
        INSTANCE = new EmptyWeightAction(1);
    }
}
