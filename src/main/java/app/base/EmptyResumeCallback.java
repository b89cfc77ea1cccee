package app.base;

import x6.l_2;

public final class EmptyResumeCallback extends L6.k_2 implements K6.a_2 {
    public static final EmptyResumeCallback INSTANCE = new EmptyResumeCallback(0);

    public EmptyResumeCallback(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke() {
        return l_2.a;
    }
}
