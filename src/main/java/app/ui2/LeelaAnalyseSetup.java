package app.ui2;

import app.listener.ItemListBuilder;
import app.listener.ItemSetupBuilder;
import cn.garlavik.aq.core.engine.leela.LeelaAnalyseMove;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class LeelaAnalyseSetup extends Lambda implements Function1 {
   public final VariationPresenter owner;

   public LeelaAnalyseSetup(VariationPresenter owner) {
      super(1);
      this.owner = owner;
   }

   @Override
   public final Object invoke(Object item) {
      ItemListBuilder builder = (ItemListBuilder)item;
      Intrinsics.checkNotNullParameter(builder, "$this$setup");
      VariationPresenter presenter = this.owner;
      builder.setAdapter(presenter.variationTree);
      VariationItemBinder itemBinder = new VariationItemBinder(presenter);
      BoardStateFactory stateFactory = BoardStateFactory.boardStateFactory;
      stateFactory.getClass();
      ItemSetupBuilder moveSetup = new ItemSetupBuilder<>(builder, LeelaAnalyseMove.class);
      moveSetup.bind(new ItemViewCreator(stateFactory), BindItemHandler.bindItemHandler);
      itemBinder.invoke(moveSetup);
      builder.add(moveSetup.itemType, 2131492982, moveSetup);
      ItemSetupBuilder staticSetup = new ItemSetupBuilder<>(builder, VariationPresenter.StaticItem.class);
      staticSetup.bind(ItemHolderCreator.itemHolderCreator, NoopBindAction.INSTANCE);
      NoOpItemAction.noOpItemAction.invoke(staticSetup);
      builder.add(staticSetup.itemType, 2131492983, staticSetup);
      return Unit.INSTANCE;
   }
}
