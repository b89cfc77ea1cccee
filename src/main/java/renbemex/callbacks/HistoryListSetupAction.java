package renbemex.callbacks;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.listener.ItemBuilder;
import app.listener.ListScope;
import cn.garlavik.aq.module.renbemex.RenbeMexActivity;

public final class HistoryListSetupAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final RenbeMexActivity activity;


    public HistoryListSetupAction(RenbeMexActivity activity) {
        super(1);
        this.activity = activity;
    }


    @Override
    public final Object invoke(Object obj) {
        ListScope listScope = (ListScope) obj;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(listScope, "$this$setup");
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(1);
        linearLayoutManager.i1(0);
        listScope.recyclerView.setLayoutManager(linearLayoutManager);
        RenbeMexActivity activity = this.activity;
        listScope.setData(activity.historyAdapter);
        HistorySetupAction historySetupAction = new HistorySetupAction(activity);
        HistoryFactory historyFactory = HistoryFactory.INSTANCE;
        ItemBuilder itemBuilder = new ItemBuilder(listScope, String.class);
        itemBuilder.setItem(new HistoryItemViewCreator(historyFactory), HistoryItemBindAction.INSTANCE);
        historySetupAction.invoke(itemBuilder);
        listScope.register(itemBuilder.items, 2131493107, itemBuilder);
        return kotlin.Unit.INSTANCE;
    }
}
