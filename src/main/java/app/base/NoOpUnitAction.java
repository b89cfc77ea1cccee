package app.base;

import x6.l_2;

public final class NoOpUnitAction extends L6.k_2 implements K6.a_2 {
    public static final NoOpUnitAction INSTANCE = new NoOpUnitAction(0);

    public NoOpUnitAction(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke() {
        return l_2.a;
    }
}
