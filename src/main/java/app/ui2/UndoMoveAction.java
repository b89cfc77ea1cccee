/*
 * Button callback that records the current margin as the game result and then hides the score. The
 * margin field is chosen by rule: boardOffsetY for "japanese", boardScale for "stone-scoring" and
 * boardOffsetX for any other rule.
 */
package app.ui2;

import android.widget.Button;
import cn.garlavik.aq.core.GameController;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class UndoMoveAction extends Lambda implements Function1 {
   public final ScorePresenter owner;

   public UndoMoveAction(ScorePresenter owner) {
      super(1);
      this.owner = owner;
   }

   @Override
   public final Object invoke(Object item) {
      Intrinsics.checkNotNullParameter((Button)item, "it");
      ScorePresenter presenter = this.owner;
      boolean japanese = Intrinsics.areEqual(presenter.state.getRule(), "japanese");
      GameController controller = presenter.state;
      float margin;
      // the sign of the margin decides which color receives it
      if(japanese) {
         margin = presenter.boardOffsetY;
         if(!(margin > 0.0F)) {
            controller.setGameResult((byte)1, -margin);
         } else {
            controller.setGameResult((byte)-1, margin);
         }
      } else if(Intrinsics.areEqual(controller.getRule(), "stone-scoring")) {
         margin = presenter.boardScale;
         if(!(margin > 0.0F)) {
            controller.setGameResult((byte)1, -margin);
         } else {
            controller.setGameResult((byte)-1, margin);
         }
      } else {
         margin = presenter.boardOffsetX;
         if(!(margin > 0.0F)) {
            controller.setGameResult((byte)1, -margin);
         } else {
            controller.setGameResult((byte)-1, margin);
         }
      }

      // The score display is hidden only after the result is stored.
      presenter.hideScore();
      return Unit.INSTANCE;
   }
}
