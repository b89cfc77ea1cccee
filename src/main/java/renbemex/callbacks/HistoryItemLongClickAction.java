package renbemex.callbacks;

import cn.garlavik.aq.module.renbemex.RenbeMexActivity;
import itemclick.ClickScope;

public final class HistoryItemLongClickAction extends L6.k_2 implements K6.q_2 {
    public final RenbeMexActivity activity;


    public HistoryItemLongClickAction(RenbeMexActivity activity) {
        super(3);
        this.activity = activity;
    }


    @Override
    public final Object c(Object obj, Object obj2, Object obj3) {
        ClickScope clickScope = (ClickScope) obj;
        ((Number) obj2).intValue();
        String str = (String) obj3;
        L6.j_2.f(clickScope, "$this$onLongClick");
        L6.j_2.f(str, "item");
        RenbeMexActivity activity = this.activity;
        activity.historyAdapter.remove(str);
        RenbeMexActivity.saveSearchHistory(activity);
        return x6.l_2.a;
    }
}
