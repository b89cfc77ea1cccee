package app.ui2;

import android.widget.Button;
import app.function.Function1;
import jvminternal.Intrinsics;
import jvminternal.Lambda;
import stdlib.Unit;

public final class ScoreDismissAction extends Lambda implements Function1 {
   public final ScorePresenter owner;

   public ScoreDismissAction(ScorePresenter owner) {
      super(1);
      this.owner = owner;
   }

   @Override
   public final Object invoke(Object item) {
      Intrinsics.checkNotNullParameter((Button)item, "it");
      this.owner.hideScorePanel();
      return Unit.INSTANCE;
   }
}
