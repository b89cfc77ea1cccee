package app.base;

import x6.l_2;

public final class NoOpCancelAction extends L6.k_2 implements K6.a_2 {
    public static final NoOpCancelAction INSTANCE = new NoOpCancelAction(0);

    public NoOpCancelAction(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke() {
        return l_2.a;
    }
}
