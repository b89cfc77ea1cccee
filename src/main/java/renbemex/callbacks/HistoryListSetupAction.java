/*
 * Configures the search-history RecyclerView with a linear layout, the activity's history adapter
 * as data source, and one row type for String items. The row definition gets its view creator,
 * binder, and tap and long-press handlers before it is registered with layout 2131493107.
 */
package renbemex.callbacks;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.listener.RealItemDefinition;
import app.listener.BindingSetup;
import cn.garlavik.aq.module.renbemex.RenbeMexActivity;

public final class HistoryListSetupAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final RenbeMexActivity activity;


    public HistoryListSetupAction(RenbeMexActivity activity) {
        super(1);
        this.activity = activity;
    }


    @Override
    public final Object invoke(Object obj) {
        BindingSetup listScope = (BindingSetup) obj;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(listScope, "$this$setup");
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(listScope.recyclerView.getContext());
        // Orientation 0 is horizontal, so history entries run side by side.
        linearLayoutManager.setOrientation(0);
        listScope.recyclerView.setLayoutManager(linearLayoutManager);
        RenbeMexActivity activity = this.activity;
        listScope.setDataSource(activity.historyAdapter);
        HistorySetupAction historySetupAction = new HistorySetupAction(activity);
        HistoryFactory historyFactory = HistoryFactory.INSTANCE;
        RealItemDefinition itemBuilder = new RealItemDefinition(listScope, String.class);
        itemBuilder.setBinding(new HistoryItemViewCreator(historyFactory), HistoryItemBindAction.INSTANCE);
        // Handlers are attached only after setBinding, and registration comes last, so the
        // definition passed to registerItem is complete.
        historySetupAction.invoke(itemBuilder);
        listScope.registerItem(itemBuilder.className, 2131493107, itemBuilder);
        return kotlin.Unit.INSTANCE;
    }
}
