package app.base;

import x6.l_2;

public final class EmptyFinishCallback extends L6.k_2 implements K6.a_2 {
    public static final EmptyFinishCallback INSTANCE = new EmptyFinishCallback(0);

    public EmptyFinishCallback(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke() {
        return l_2.a;
    }
}
