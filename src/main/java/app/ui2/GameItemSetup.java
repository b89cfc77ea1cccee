package app.ui2;

import app.listener.ItemBuilder;
import app.function.Function1;
import jvminternal.Intrinsics;
import jvminternal.Lambda;
import stdlib.Unit;

public final class GameItemSetup extends Lambda implements Function1 {
   public final BoardPresenter owner;

   public GameItemSetup(BoardPresenter owner) {
      super(1);
      this.owner = owner;
   }

   @Override
   public final Object invoke(Object item) {
      ItemBuilder builder = (ItemBuilder)item;
      Intrinsics.checkNotNullParameter(builder, "$this$withItem");
      BoardPresenter presenter = this.owner;
      builder.onClick(new ViewOnClickListener(presenter));
      builder.onLongClick(new OnLongClickListener(presenter));
      return Unit.INSTANCE;
   }
}
