package app.weights.ui;

import app.listener.ItemViewHolder;

public final class WeightBinder extends L6.k_2 implements K6.q_2 {
    public static final WeightBinder INSTANCE;

    @Override
    public final Object c(final Object p0, final Object p1, final Object data) {
        final ItemViewHolder itemViewHolder = (ItemViewHolder)p0;
        final int n = ((Number)p1).intValue();
        L6.j_2.f(itemViewHolder, "$this$onBind");
        L6.j_2.f(data, "data");
        itemViewHolder.holder.bindData(n, data);
        return x6.l_2.a;
    }

    public WeightBinder(final int arity) {
        super(arity);
    }

    static {
        INSTANCE = new WeightBinder(3);
    }
}
