/*
 * Click callback for a text view that opens a message dialog on the ScorePresenter's activity
 * using a fixed string resource; the tapped view is only null-checked.
 */
package app.ui2;

import android.widget.TextView;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class ShowMessageAction extends Lambda implements Function1 {
   public final ScorePresenter owner;

   public ShowMessageAction(ScorePresenter owner) {
      super(1);
      this.owner = owner;
   }

   @Override
   public final Object invoke(Object item) {
      Intrinsics.checkNotNullParameter((TextView)item, "it");
      this.owner.activity.showMessageDialogWithResId(2131886951);
      return Unit.INSTANCE;
   }
}
