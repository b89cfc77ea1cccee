/*
 * Receives a path and a parsed SgfGame and, while the SgfFileLoader's activity is still usable,
 * launches a ParseClipboardCoroutine in the activity's coroutine scope to show the follow-up
 * dialog.
 */
package app.ui2;

import app.base.BaseActivity;
import sgf.SgfGame;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class ParseClipboardCallback extends Lambda implements Function2 {
   public final SgfFileLoader owner;

   public ParseClipboardCallback(SgfFileLoader owner) {
      super(2);
      this.owner = owner;
   }

   @Override
   public final Object invoke(Object pathValue, Object gameValue) {
      String path = (String)pathValue;
      SgfGame game = (SgfGame)gameValue;
      Intrinsics.checkNotNullParameter(path, "path");
      Intrinsics.checkNotNullParameter(game, "game");
      SgfFileLoader segment = this.owner;
      // If the activity is finishing or destroyed, the result is dropped silently and no coroutine
      // starts.
      if(!segment.activity.isFinishing()) {
         BaseActivity activity = segment.activity;
         if(!activity.isDestroyed()) {
            // EmptyCoroutineContext adds nothing, so the coroutine runs with the activity scope's
            // own context.
            BuildersKt.launch(activity, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ParseClipboardCoroutine(segment, game, path, null));
         }
      }

      return Unit.INSTANCE;
   }
}
