/*
 * Routes a radio-group selection to one of two targets, chosen by the kind value fixed at
 * construction. Kind 0 treats the target as a ScorePresenter and passes the checked id to
 * showScoreForMode. Every other kind treats it as a ScorePagerHolder, sets the game rule and moves
 * the komiSeek bar to a preset position.
 */
package app.ui2;

import android.widget.ProgressBar;
import android.widget.RadioGroup;
import app.photocount.ScorePagerHolder;
import go.board.ui.BoardController;
import kotlin.jvm.internal.Intrinsics;

public final class CheckedChangeDispatcher implements RadioGroup.OnCheckedChangeListener {
   public final int kind;
   public final Object target;

   public CheckedChangeDispatcher(int kind, Object target) {
      this.kind = kind;
      this.target = target;
   }

   @Override
   public final void onCheckedChanged(RadioGroup group, int checkedId) {
      int kind = this.kind;
      Object target = this.target;
      // A target whose type does not match its kind fails the cast with a ClassCastException.
      switch(kind) {
      case 0:
         ScorePresenter presenter = (ScorePresenter)target;
         Intrinsics.checkNotNullParameter(presenter, "this$0");
         presenter.showScoreForMode(checkedId);
         break;
      default:
         ScorePagerHolder holder = (ScorePagerHolder)target;
         Intrinsics.checkNotNullParameter(holder, "this$0");
         BoardController controller = holder.controller;
         ProgressBar komiSeek;
         int progress;
         // Only this one id selects the japanese rule and progress 13; any other id, including -1
         // when the group is cleared, selects chinese and 15.
         if(checkedId == 2131296734) {
            // setRule runs before komiSeek is checked, so an unset komiSeek throws after the rule
            // has already changed.
            controller.game.setRule("japanese");
            komiSeek = holder.komiSeek;
            if(komiSeek == null) {
               Intrinsics.throwUninitializedPropertyAccessException("komiSeek");
               throw null;
            }

            progress = 13;
         } else {
            controller.game.setRule("chinese");
            komiSeek = holder.komiSeek;
            if(komiSeek == null) {
               Intrinsics.throwUninitializedPropertyAccessException("komiSeek");
               throw null;
            }

            progress = 15;
         }

         komiSeek.setProgress(progress);
      }

   }
}
