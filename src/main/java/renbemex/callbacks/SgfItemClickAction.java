package renbemex.callbacks;

import cn.garlavik.aq.module.renbemex.RenbeMexActivity;
import itemclick.ClickScope;
import ui.permission.PermissionUtilsKt;
import sgf.SgfGame;

public final class SgfItemClickAction extends L6.k_2 implements K6.q_2 {
    public final RenbeMexActivity activity;


    public SgfItemClickAction(RenbeMexActivity renbeMexActivity) {
        super(3);
        this.activity = renbeMexActivity;
    }


    @Override
    public final Object c(Object obj, Object obj2, Object obj3) {
        ClickScope clickScope = (ClickScope) obj;
        ((Number) obj2).intValue();
        SgfGame sgfGame = (SgfGame) obj3;
        L6.j_2.f(clickScope, "$this$onClick");
        L6.j_2.f(sgfGame, "item");
        RenbeMexActivity renbeMexActivity = this.activity;
        PermissionUtilsKt.requestReadMediaImagesWithDefaults(renbeMexActivity, new SgfDownloadAction(sgfGame, renbeMexActivity));
        return x6.l_2.a;
    }
}
