/*
 * Attaches the history row's interactions, both acting on the same activity. A tap re-runs that
 * entry as the search through HistoryItemClickAction, and a long press deletes it through
 * HistoryItemLongClickAction.
 */
package renbemex.callbacks;

import app.listener.ItemDefinition;
import cn.garlavik.aq.module.renbemex.RenbeMexActivity;

public final class HistorySetupAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final RenbeMexActivity activity;


    public HistorySetupAction(RenbeMexActivity activity) {
        super(1);
        this.activity = activity;
    }


    @Override
    public final Object invoke(Object obj) {
        ItemDefinition itemScope = (ItemDefinition) obj;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(itemScope, "$this$withItem");
        RenbeMexActivity activity = this.activity;
        itemScope.onClick(new HistoryItemClickAction(activity));
        itemScope.onLongClick(new HistoryItemLongClickAction(activity));
        return kotlin.Unit.INSTANCE;
    }
}
