package renbemex.callbacks;

import app.list.ListItemState;
import app.listener.ItemBuilder;
import app.listener.ListScope;
import app.ui4.ItemHolder;
import cn.garlavik.aq.module.renbemex.RenbeMexActivity;
import sgf.SgfGame;

public final class RenbeMexListSetupAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final RenbeMexActivity activity;


    public RenbeMexListSetupAction(RenbeMexActivity activity) {
        super(1);
        this.activity = activity;
    }


    @Override
    public final Object invoke(Object obj) {
        ListScope listScope = (ListScope) obj;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(listScope, "$this$setup");
        RenbeMexActivity activity = this.activity;
        listScope.setData(activity.loader);
        SgfItemSetupAction sgfItemSetupAction = new SgfItemSetupAction(activity);
        SourceFactory sourceFactory = SourceFactory.INSTANCE;
        ItemBuilder itemBuilder = new ItemBuilder(listScope, SgfGame.class);
        itemBuilder.setItem(new SourceItemViewCreator(sourceFactory), SourceItemBindAction.INSTANCE);
        sgfItemSetupAction.invoke(itemBuilder);
        listScope.register(itemBuilder.items, 2131493103, itemBuilder);
        LifecycleFactory lifecycleFactory = new LifecycleFactory(activity);
        int layoutId = ((ItemHolder) lifecycleFactory.invoke()).layoutId();
        ItemBuilder itemBuilder2 = new ItemBuilder(listScope, ListItemState.class);
        itemBuilder2.setItem(new LifecycleItemViewCreator(lifecycleFactory), LifecycleItemBindAction.INSTANCE);
        EmptySetupAction.INSTANCE.invoke(itemBuilder2);
        listScope.register(itemBuilder2.items, layoutId, itemBuilder2);
        return kotlin.Unit.INSTANCE;
    }
}
