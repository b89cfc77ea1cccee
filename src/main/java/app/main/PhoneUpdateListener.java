/*
 * Completion listener for a phone-number update. On success it runs onSuccess. On any error it
 * reports an event under position updatePhone when CodeEditor.shouldReport accepts the error, and
 * then runs onFailure.
 */
package app.main;

import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.UpdateListener;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import coroutines.CodeEditor;

public final class PhoneUpdateListener extends UpdateListener {
   public final Function0<Unit> onSuccess;
   public final Function0<Unit> onFailure;

   public PhoneUpdateListener(Function0<Unit> onSuccess, Function0<Unit> onFailure) {
      this.onSuccess = onSuccess;
      this.onFailure = onFailure;
   }

   @Override
   public final void done(BmobException e) {
      if (e == null) {
         this.onSuccess.invoke();
      } else {
         if (CodeEditor.shouldReport(e)) {
            EventTracker event = new EventTracker();
            event.eventName = "2010";
            String exceptionString = e.toString();
            // Throws if toString yields null, before the event gets its parameters.
            Intrinsics.checkNotNullExpressionValue(exceptionString, "toString(...)");
            event.addParam("exception", exceptionString);
            event.addParam("position", "updatePhone");
            event.report();
         }

         // Runs whether or not the error was reported, so the caller learns of every failure.
         this.onFailure.invoke();
      }
   }
}
