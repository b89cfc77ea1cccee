/*
 * Builds the list setup for BranchFilterFragment and binds the fragment's listAdapter as the data
 * source. It registers MoveSuggestion rows, whose holders come from StatsFactory through
 * ViewHolderCreator, are bound by DataBinder and take clicks through ItemBinder. It also registers
 * EmptyHolder rows, built by ItemCreator and bound by NoOpBinder.
 */
package app.analysis.ui;

import app.model.MoveSuggestion;
import app.listener.RealItemDefinition;
import app.listener.BindingSetup;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SetupFunction extends Lambda implements Function1 {
    public final BranchFilterFragment owner;

    public SetupFunction(BranchFilterFragment owner) {
        super(1);
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object obj) {
        BindingSetup setup = (BindingSetup) obj;
        Intrinsics.checkNotNullParameter(setup, "$this$setup");
        final BranchFilterFragment owner = this.owner;
        setup.setDataSource(owner.listAdapter);
        ItemBinder itemBinder = new ItemBinder(owner);
        StatsFactory statsFactory = StatsFactory.INSTANCE;
        RealItemDefinition itemConfig = new RealItemDefinition<>(setup, MoveSuggestion.class);
        itemConfig.setBinding(new ViewHolderCreator(statsFactory), DataBinder.INSTANCE);
        // The click handler is attached before registerItem, so the definition is complete when it
        // is registered.
        itemBinder.invoke(itemConfig);
        // Each type is keyed by its class name and paired with its own layout resource.
        setup.registerItem(itemConfig.className, 2131492992, itemConfig);
        RealItemDefinition emptyConfig = new RealItemDefinition<>(setup, BranchFilterFragment.EmptyHolder.class);
        emptyConfig.setBinding(ItemCreator.INSTANCE, NoOpBinder.INSTANCE);
        EmptyBinder.INSTANCE.invoke(emptyConfig);
        setup.registerItem(emptyConfig.className, 2131492993, emptyConfig);
        return Unit.INSTANCE;
    }
}
