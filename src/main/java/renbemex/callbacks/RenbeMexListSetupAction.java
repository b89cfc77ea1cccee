/*
 * Configures the activity's game list with two row types over the activity's loader. SgfGame rows
 * use GameItemViewHolder with layout 2131493103 and start a download when tapped. ListItemState
 * rows use ChessItemViewHolder, take their layout from that holder and get no handlers.
 */
package renbemex.callbacks;

import app.list.ListItemState;
import app.listener.RealItemDefinition;
import app.listener.BindingSetup;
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
        BindingSetup listScope = (BindingSetup) obj;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(listScope, "$this$setup");
        RenbeMexActivity activity = this.activity;
        listScope.setDataSource(activity.loader);
        SgfItemSetupAction sgfItemSetupAction = new SgfItemSetupAction(activity);
        SourceFactory sourceFactory = SourceFactory.INSTANCE;
        RealItemDefinition itemBuilder = new RealItemDefinition(listScope, SgfGame.class);
        itemBuilder.setBinding(new SourceItemViewCreator(sourceFactory), SourceItemBindAction.INSTANCE);
        // The tap handler is attached after the binding and before registration, so the registered
        // definition already carries it.
        sgfItemSetupAction.invoke(itemBuilder);
        listScope.registerItem(itemBuilder.className, 2131493103, itemBuilder);
        LifecycleFactory lifecycleFactory = new LifecycleFactory(activity);
        // A holder is built here only to read its layout id; rows later get their own holders,
        // since the view creator calls the factory again for each view.
        int layoutId = ((ItemHolder) lifecycleFactory.invoke()).layoutId();
        RealItemDefinition itemBuilder2 = new RealItemDefinition(listScope, ListItemState.class);
        itemBuilder2.setBinding(new LifecycleItemViewCreator(lifecycleFactory), LifecycleItemBindAction.INSTANCE);
        EmptySetupAction.INSTANCE.invoke(itemBuilder2);
        listScope.registerItem(itemBuilder2.className, layoutId, itemBuilder2);
        return kotlin.Unit.INSTANCE;
    }
}
