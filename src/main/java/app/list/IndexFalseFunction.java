package app.list;

import K6.l_2;

import L6.k_2;

public final class IndexFalseFunction extends k_2 implements l_2 {
    public static final IndexFalseFunction INSTANCE = new IndexFalseFunction(1);

    public IndexFalseFunction(int i) {
        super(i);
    }

    @Override
    public final Object invoke(Object obj) {
        ((Number) obj).intValue();
        return Boolean.FALSE;
    }
}
