package app.board;

import app.listener.BindingSetup;
import app.listener.RealItemDefinition;
import cn.garlavik.aq.core.engine.leela.LeelaAnalyseMove;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * The duel screen's variation tab list: the engine's candidate moves (LeelaAnalyseMove rows) and the
 * empty rows at its end (VariationSegment.VariationItem), over the segment's variationAdapter.
 */
public final class VariationListSetup extends Lambda implements Function1 {
    public final VariationSegment presenter;

    public VariationListSetup(VariationSegment presenter) {
        super(1);
        this.presenter = presenter;
    }

    @Override
    public final Object invoke(Object $receiver) {
        BindingSetup $this$setup = (BindingSetup) $receiver;
        Intrinsics.checkNotNullParameter($this$setup, "$this$setup");
        $this$setup.setDataSource(presenter.getVariationAdapter());
        RealItemDefinition builder = new RealItemDefinition($this$setup, LeelaAnalyseMove.class);
        builder.setBinding(new ItemViewCreator(ObjectFactory.INSTANCE), BindItemAction.instance);
        $this$setup.registerItem(builder.className, 2131492982, builder);
        RealItemDefinition variationItemBuilder = new RealItemDefinition($this$setup, VariationSegment.VariationItem.class);
        variationItemBuilder.setBinding(CreateViewHolder.instance, IgnoreBindAction.instance);
        NoOpSetup.instance.invoke(variationItemBuilder);
        $this$setup.registerItem(variationItemBuilder.className, 2131492983, variationItemBuilder);
        return Unit.INSTANCE;
    }
}
