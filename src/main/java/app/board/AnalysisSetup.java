/*
 * Configures a list binding for the VariationSegment presenter by attaching its listView as the
 * RecyclerView and then registering two item types. LeelaAnalyseMove items get holders from
 * LeelaMoveCreator and their data pushed through BindItemAction, plus extra configuration from
 * LeelaItemSetup. VariationSegment.VariationItem items get an EmptyViewHolder and a bind step that
 * does nothing. Each builder is fully configured before registerItem is called, so registration
 * receives the finished definition.
 */
package app.board;

import cn.garlavik.aq.core.engine.leela.LeelaAnalyseMove;

import app.listener.RealItemDefinition;
import app.listener.BindingSetup;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class AnalysisSetup extends Lambda implements Function1 {

    public final VariationSegment presenter;

    public AnalysisSetup(VariationSegment presenter) {
        super(1);
        this.presenter = presenter;
    }

    @Override
    public final Object invoke(Object $receiver) {
        BindingSetup $this$setup = (BindingSetup) $receiver;
        Intrinsics.checkNotNullParameter($this$setup, "$this$setup");
        VariationSegment variationSegment = presenter;
        $this$setup.setRecyclerView(variationSegment.listView);
        LeelaItemSetup leelaItemSetup = new LeelaItemSetup(variationSegment);
        LeelaMoveFactory leelaMoveFactory = LeelaMoveFactory.instance;
        RealItemDefinition builder = new RealItemDefinition($this$setup, LeelaAnalyseMove.class);
        builder.setBinding(new LeelaMoveCreator(leelaMoveFactory), BindItemAction.instance);
        leelaItemSetup.invoke(builder);
        // Registered under the builder's className with its own int key, which differs from the
        // one used for variation items below.
        $this$setup.registerItem(builder.className, 2131492982, builder);
        RealItemDefinition variationItemBuilder = new RealItemDefinition($this$setup, VariationSegment.VariationItem.class);
        variationItemBuilder.setBinding(CreateViewHolder.instance, IgnoreBindAction.instance);
        // NoOpSetup only null-checks the builder, so variation items keep just the binding set on
        // the line above.
        NoOpSetup.instance.invoke(variationItemBuilder);
        $this$setup.registerItem(variationItemBuilder.className, 2131492983, variationItemBuilder);
        return Unit.INSTANCE;
    }
}
