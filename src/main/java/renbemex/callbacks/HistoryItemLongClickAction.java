/*
 * Deletes a search-history entry on long press and saves the shortened history at once.
 */
package renbemex.callbacks;

import cn.garlavik.aq.module.renbemex.RenbeMexActivity;
import app.facade.GameFacade;

public final class HistoryItemLongClickAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function3 {
    public final RenbeMexActivity activity;


    public HistoryItemLongClickAction(RenbeMexActivity activity) {
        super(3);
        this.activity = activity;
    }


    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        GameFacade clickScope = (GameFacade) obj;
        ((Number) obj2).intValue();
        String str = (String) obj3;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(clickScope, "$this$onLongClick");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str, "item");
        RenbeMexActivity activity = this.activity;
        activity.historyAdapter.remove(str);
        RenbeMexActivity.saveSearchHistory(activity);
        return kotlin.Unit.INSTANCE;
    }
}
