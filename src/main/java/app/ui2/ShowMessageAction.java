package app.ui2;

import android.widget.TextView;
import app.function.Function1;
import jvminternal.Intrinsics;
import jvminternal.Lambda;
import stdlib.Unit;

public final class ShowMessageAction extends Lambda implements Function1 {
   public final ScorePresenter owner;

   public ShowMessageAction(ScorePresenter owner) {
      super(1);
      this.owner = owner;
   }

   @Override
   public final Object invoke(Object item) {
      Intrinsics.checkNotNullParameter((TextView)item, "it");
      this.owner.mActivity.showMessageDialogWithResId(2131886951);
      return Unit.INSTANCE;
   }
}
