/*
 * Configures an analysis list item definition by passing its onBind a new AnalyseClickHandler for
 * the same presenter, so that handler, which opens the variation view, is attached to the item.
 */
package app.board;

import app.listener.ItemDefinition;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class AnalyseItemBinder extends Lambda implements Function1 {
    public final VariationPresenter owner;

    public AnalyseItemBinder(VariationPresenter variationPresenter) {
        super(1);
        this.owner = variationPresenter;
    }

    @Override
    public final Object invoke(Object obj) {
        ItemDefinition withItem = (ItemDefinition) obj;
        Intrinsics.checkNotNullParameter(withItem, "$this$withItem");
        withItem.onClick(new AnalyseClickHandler(this.owner));
        return Unit.INSTANCE;
    }
}
