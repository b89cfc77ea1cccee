/*
 * Button callback that closes the score display by calling hideScore on its ScorePresenter; the
 * button itself is only null-checked.
 */
package app.ui2;

import android.widget.Button;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class ScoreDismissAction extends Lambda implements Function1 {
   public final ScorePresenter owner;

   public ScoreDismissAction(ScorePresenter owner) {
      super(1);
      this.owner = owner;
   }

   @Override
   public final Object invoke(Object item) {
      Intrinsics.checkNotNullParameter((Button)item, "it");
      this.owner.hideScore();
      return Unit.INSTANCE;
   }
}
