package renbemex.callbacks;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.listener.ItemBuilder;
import app.listener.ListScope;
import cn.garlavik.aq.module.renbemex.RenbeMexActivity;

public final class HistoryListSetupAction extends L6.k_2 implements K6.l_2 {
    public final RenbeMexActivity activity;


    public HistoryListSetupAction(RenbeMexActivity activity) {
        super(1);
        this.activity = activity;
    }


    @Override
    public final Object invoke(Object obj) {
        ListScope listScope = (ListScope) obj;
        L6.j_2.f(listScope, "$this$setup");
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
        return x6.l_2.a;
    }
}
