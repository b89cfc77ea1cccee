package renbemex.callbacks;

import app.listener.ItemScope;
import cn.garlavik.aq.module.renbemex.RenbeMexActivity;

public final class HistorySetupAction extends L6.k_2 implements K6.l_2 {
    public final RenbeMexActivity activity;


    public HistorySetupAction(RenbeMexActivity activity) {
        super(1);
        this.activity = activity;
    }


    @Override
    public final Object invoke(Object obj) {
        ItemScope itemScope = (ItemScope) obj;
        L6.j_2.f(itemScope, "$this$withItem");
        RenbeMexActivity activity = this.activity;
        itemScope.onClick(new HistoryItemClickAction(activity));
        itemScope.onLongClick(new HistoryItemLongClickAction(activity));
        return x6.l_2.a;
    }
}
