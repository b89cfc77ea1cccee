/*
 * Handles a tap on a game row by wrapping the tapped SgfGame in an SgfDownloadAction and handing
 * it to requestReadMediaImagesWithDefaults. The tap itself starts no download; the download runs
 * only if that helper invokes the action.
 */
package renbemex.callbacks;

import cn.garlavik.aq.module.renbemex.RenbeMexActivity;
import app.facade.GameFacade;
import ui.permission.PermissionUtilsKt;
import sgf.SgfGame;

public final class SgfItemClickAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function3 {
    public final RenbeMexActivity activity;


    public SgfItemClickAction(RenbeMexActivity renbeMexActivity) {
        super(3);
        this.activity = renbeMexActivity;
    }


    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        GameFacade clickScope = (GameFacade) obj;
        ((Number) obj2).intValue();
        SgfGame sgfGame = (SgfGame) obj3;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(clickScope, "$this$onClick");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(sgfGame, "item");
        RenbeMexActivity renbeMexActivity = this.activity;
        PermissionUtilsKt.requestReadMediaImagesWithDefaults(renbeMexActivity, new SgfDownloadAction(sgfGame, renbeMexActivity));
        return kotlin.Unit.INSTANCE;
    }
}
