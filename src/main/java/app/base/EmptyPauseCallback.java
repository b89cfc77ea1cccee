package app.base;

import x6.l_2;

public final class EmptyPauseCallback extends L6.k_2 implements K6.a_2 {
    public static final EmptyPauseCallback INSTANCE = new EmptyPauseCallback(0);

    public EmptyPauseCallback(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke() {
        return l_2.a;
    }
}
