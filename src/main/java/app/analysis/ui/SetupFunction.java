package app.analysis.ui;

import app.model.MoveSuggestion;
import app.recycler.ItemConfigImpl;
import app.recycler.RecyclerSetup;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SetupFunction extends Lambda implements Function1 {
    public final BranchFilterFragment owner;

    public SetupFunction(BranchFilterFragment owner) {
        this.owner = owner;
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        RecyclerSetup setup = (RecyclerSetup) obj;
        Intrinsics.checkNotNullParameter(setup, "$this$setup");
        final BranchFilterFragment owner = this.owner;
        setup.setSource(owner.listAdapter);
        ItemBinder itemBinder = new ItemBinder(owner);
        StatsFactory statsFactory = StatsFactory.INSTANCE;
        ItemConfigImpl itemConfig = new ItemConfigImpl<>(setup, MoveSuggestion.class);
        itemConfig.onBind(new ViewHolderCreator(statsFactory), DataBinder.INSTANCE);
        itemBinder.invoke(itemConfig);
        setup.registerItem(itemConfig.itemClassName, 2131492992, itemConfig);
        ItemConfigImpl emptyConfig = new ItemConfigImpl<>(setup, BranchFilterFragment.EmptyHolder.class);
        emptyConfig.onBind(ItemCreator.INSTANCE, NoOpBinder.INSTANCE);
        EmptyBinder.INSTANCE.invoke(emptyConfig);
        setup.registerItem(emptyConfig.itemClassName, 2131492993, emptyConfig);
        return Unit.INSTANCE;
    }
}
