/*
 * Sets up the BoardPresenter's node list, with nodeAdapter as the data source and a single item
 * type, Branch, registered. One NodeStateFactory serves twice: once to read the layout id, and
 * again inside ItemViewFactory to build a holder for each created view. ItemBindAction binds the
 * data and GameItemSetup adds the click handlers.
 */
package app.ui2;

import app.listener.BindingSetup;
import app.listener.RealItemDefinition;
import app.ui3.Branch;
import app.ui4.ItemHolder;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class ScoreItemSetup extends Lambda implements Function1 {
   public final BoardPresenter owner;

   public ScoreItemSetup(BoardPresenter owner) {
      super(1);
      this.owner = owner;
   }

   @Override
   public final Object invoke(Object item) {
      BindingSetup builder = (BindingSetup)item;
      Intrinsics.checkNotNullParameter(builder, "$this$setup");
      BoardPresenter presenter = this.owner;
      builder.setDataSource(presenter.nodeAdapter);
      NodeStateFactory stateFactory = new NodeStateFactory(presenter);
      GameItemSetup itemSetup = new GameItemSetup(presenter);
      // a throwaway holder supplies the layout for this item type
      int layoutId = ((ItemHolder)stateFactory.invoke()).layoutId();
      RealItemDefinition branchSetup = new RealItemDefinition<>(builder, Branch.class);
      branchSetup.setBinding(new ItemViewFactory(stateFactory), ItemBindAction.INSTANCE);
      itemSetup.invoke(branchSetup);
      // Registration comes last, after the binding and click handlers are set on the definition.
      builder.registerItem(branchSetup.className, layoutId, branchSetup);
      return Unit.INSTANCE;
   }
}
