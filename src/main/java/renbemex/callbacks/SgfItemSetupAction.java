/*
 * Attaches a tap handler to game rows that starts the permission request and download through
 * SgfItemClickAction, passing the activity through. No long-press handler is set.
 */
package renbemex.callbacks;

import app.listener.ItemDefinition;
import cn.garlavik.aq.module.renbemex.RenbeMexActivity;

public final class SgfItemSetupAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final RenbeMexActivity activity;


    public SgfItemSetupAction(RenbeMexActivity renbeMexActivity) {
        super(1);
        this.activity = renbeMexActivity;
    }


    @Override
    public final Object invoke(Object obj) {
        ItemDefinition itemScope = (ItemDefinition) obj;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(itemScope, "$this$withItem");
        itemScope.onClick(new SgfItemClickAction(this.activity));
        return kotlin.Unit.INSTANCE;
    }
}
