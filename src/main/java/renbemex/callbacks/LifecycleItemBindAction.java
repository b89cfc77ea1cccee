package renbemex.callbacks;

import app.listener.ListViewHolder;

public final class LifecycleItemBindAction extends L6.k_2 implements K6.q_2 {
    public static final LifecycleItemBindAction INSTANCE = new LifecycleItemBindAction(3);


    public LifecycleItemBindAction(int i) {
        super(i);
    }


    @Override
    public final Object c(Object obj, Object obj2, Object obj3) {
        ListViewHolder listViewHolder = (ListViewHolder) obj;
        int intValue = ((Number) obj2).intValue();
        L6.j_2.f(listViewHolder, "$this$onBind");
        L6.j_2.f(obj3, "data");
        listViewHolder.itemHolder.bindData(intValue, obj3);
        return x6.l_2.a;
    }
}
