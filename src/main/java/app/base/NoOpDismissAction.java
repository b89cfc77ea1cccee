package app.base;

import x6.l_2;

public final class NoOpDismissAction extends L6.k_2 implements K6.a_2 {
    public static final NoOpDismissAction INSTANCE = new NoOpDismissAction(0);

    public NoOpDismissAction(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke() {
        return l_2.a;
    }
}
