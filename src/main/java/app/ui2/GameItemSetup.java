/*
 * Configures one list item definition for a BoardPresenter: taps go to a BranchClickHandler and
 * long presses to a RenameDialogHandler, both built around the same presenter. ScoreItemSetup
 * applies it to the Branch item type before registering that type.
 */
package app.ui2;

import app.listener.ItemDefinition;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class GameItemSetup extends Lambda implements Function1 {
   public final BoardPresenter owner;

   public GameItemSetup(BoardPresenter owner) {
      super(1);
      this.owner = owner;
   }

   @Override
   public final Object invoke(Object item) {
      ItemDefinition builder = (ItemDefinition)item;
      Intrinsics.checkNotNullParameter(builder, "$this$withItem");
      BoardPresenter presenter = this.owner;
      builder.onClick(new BranchClickHandler(presenter));
      builder.onLongClick(new RenameDialogHandler(presenter));
      return Unit.INSTANCE;
   }
}
