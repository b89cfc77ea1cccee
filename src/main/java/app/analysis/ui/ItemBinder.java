/*
 * Configures the suggestion item type for BranchFilterFragment by attaching an ItemClickHandler
 * for the same fragment as its click action. SetupFunction invokes it once on the MoveSuggestion
 * definition before registering that definition.
 */
package app.analysis.ui;

import app.listener.ItemDefinition;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ItemBinder extends Lambda implements Function1 {
    public final BranchFilterFragment owner;

    public ItemBinder(BranchFilterFragment owner) {
        super(1);
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object obj) {
        ItemDefinition itemConfig = (ItemDefinition) obj;
        Intrinsics.checkNotNullParameter(itemConfig, "$this$withItem");
        itemConfig.onClick(new ItemClickHandler(owner));
        return Unit.INSTANCE;
    }
}
