package app.board;

import cn.garlavik.aq.core.engine.leela.LeelaAnalyseMove;

import app.listener.ItemTypeBuilder;
import app.listener.ListSetup;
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
        ListSetup $this$setup = (ListSetup) $receiver;
        Intrinsics.checkNotNullParameter($this$setup, "$this$setup");
        VariationSegment variationSegment = presenter;
        $this$setup.setRecyclerView(variationSegment.listView);
        LeelaItemSetup leelaItemSetup = new LeelaItemSetup(variationSegment);
        LeelaMoveFactory leelaMoveFactory = LeelaMoveFactory.instance;
        ItemTypeBuilder builder = new ItemTypeBuilder($this$setup, LeelaAnalyseMove.class);
        builder.setCreatorAndBinder(new LeelaMoveCreator(leelaMoveFactory), BindItemAction.instance);
        leelaItemSetup.invoke(builder);
        $this$setup.addItemType(builder.type, 2131492982, builder);
        ItemTypeBuilder variationItemBuilder = new ItemTypeBuilder($this$setup, VariationSegment.VariationItem.class);
        variationItemBuilder.setCreatorAndBinder(CreateViewHolder.instance, IgnoreBindAction.instance);
        NoOpSetup.instance.invoke(variationItemBuilder);
        $this$setup.addItemType(variationItemBuilder.type, 2131492983, variationItemBuilder);
        return Unit.INSTANCE;
    }
}
