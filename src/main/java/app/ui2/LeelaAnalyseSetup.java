/*
 * Sets up the VariationPresenter's list, with its variationTree as the data source and two item
 * types registered. LeelaAnalyseMove rows get their own view creator, a binder and the
 * VariationItemBinder configuration, while VariationPresenter.Marker rows get a binder that does
 * nothing. Each definition receives its binding and configuration before registerItem is given the
 * class, a layout id and the finished definition.
 */
package app.ui2;

import app.listener.BindingSetup;
import app.listener.RealItemDefinition;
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
      BindingSetup builder = (BindingSetup)item;
      Intrinsics.checkNotNullParameter(builder, "$this$setup");
      VariationPresenter presenter = this.owner;
      builder.setDataSource(presenter.variationTree);
      VariationItemBinder itemBinder = new VariationItemBinder(presenter);
      BoardStateFactory stateFactory = BoardStateFactory.INSTANCE;
      stateFactory.getClass();
      RealItemDefinition moveSetup = new RealItemDefinition<>(builder, LeelaAnalyseMove.class);
      moveSetup.setBinding(new ItemViewCreator(stateFactory), BindItemHandler.INSTANCE);
      itemBinder.invoke(moveSetup);
      builder.registerItem(moveSetup.className, 2131492982, moveSetup);
      RealItemDefinition staticSetup = new RealItemDefinition<>(builder, VariationPresenter.Marker.class);
      // For Marker rows both the bind step and the extra configuration are no-ops, so these rows
      // show only their layout.
      staticSetup.setBinding(ItemHolderCreator.INSTANCE, NoopBindAction.INSTANCE);
      NoOpItemAction.INSTANCE.invoke(staticSetup);
      builder.registerItem(staticSetup.className, 2131492983, staticSetup);
      return Unit.INSTANCE;
   }
}
