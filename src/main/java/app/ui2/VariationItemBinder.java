/*
 * Sets up the item definition for analysis-move rows by attaching a VariationClickHandler bound to
 * the presenter, so clicking a row opens that move's variation screen. Each call creates a new
 * handler that holds the same presenter, and the definition is changed in no other way.
 */
package app.ui2;

import app.listener.ItemDefinition;
import app.ui3.LeelaAnalyseMoveHolder;
import cn.garlavik.aq.core.engine.leela.LeelaAnalyseMove;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class VariationItemBinder extends Lambda<Unit> implements Function1<ItemDefinition<LeelaAnalyseMove>, Unit> {
    public final VariationPresenter variationPresenter;

    public VariationItemBinder(VariationPresenter variationPresenter) {
        super(1);
        this.variationPresenter = variationPresenter;
    }

    @Override
    public Unit invoke(ItemDefinition<LeelaAnalyseMove> itemBuilder) {
        ItemDefinition<LeelaAnalyseMove> itemBuilder2 = itemBuilder;
        Intrinsics.checkNotNullParameter(itemBuilder2, "$this$withItem");
        itemBuilder2.onClick((kotlin.jvm.functions.Function3) new VariationClickHandler(this.variationPresenter));
        return Unit.INSTANCE;
    }
}
