package renbemex.callbacks;

import app.listener.ItemScope;
import cn.garlavik.aq.module.renbemex.RenbeMexActivity;

public final class SgfItemSetupAction extends L6.k_2 implements K6.l_2 {
    public final RenbeMexActivity activity;


    public SgfItemSetupAction(RenbeMexActivity renbeMexActivity) {
        super(1);
        this.activity = renbeMexActivity;
    }


    @Override
    public final Object invoke(Object obj) {
        ItemScope itemScope = (ItemScope) obj;
        L6.j_2.f(itemScope, "$this$withItem");
        itemScope.onClick(new SgfItemClickAction(this.activity));
        return x6.l_2.a;
    }
}
