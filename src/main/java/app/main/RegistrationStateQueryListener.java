/*
 * Query callback that reduces the RegistrationState records found to one int and passes it to
 * onSuccess. Only the first record counts. On a query error it reports an event under position
 * queryState when CodeEditor.shouldReport accepts the error, and then calls onFailure.
 */
package app.main;

import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.FindListener;
import cn.garlavik.aq.module.game.segments.RegistrationState;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import coroutines.CodeEditor;

import java.util.List;

public final class RegistrationStateQueryListener extends FindListener<RegistrationState> {
   public final Function1<Integer, Unit> onSuccess;
   public final Function0<Unit> onFailure;

   /**
    * The parameters come as onFailure first, then onSuccess, the reverse of the field order.
    * Callers must pass them in that order.
    */
   public RegistrationStateQueryListener(Function0 onFailure, Function1 onSuccess) {
      this.onSuccess = onSuccess;
      this.onFailure = onFailure;
   }

   @Override
   public final void done(List<RegistrationState> list, BmobException e) {
      if (e == null) {
         // Stays 0 when the list is null or empty. To onSuccess, a missing record and a stored
         // state of 0 look the same.
         int state = 0;
         if (list != null) {
            RegistrationState found = (RegistrationState)CollectionsKt.getOrNull(list, 0);
            if (found != null) {
               state = found.getState();
            }
         }

         // state is boxed to Integer for the Function1 call.
         this.onSuccess.invoke(state);
      } else {
         if (CodeEditor.shouldReport(e)) {
            EventTracker event = new EventTracker();
            event.eventName = "2010";
            String exceptionString = e.toString();
            Intrinsics.checkNotNullExpressionValue(exceptionString, "toString(...)");
            event.addParam("exception", exceptionString);
            event.addParam("position", "queryState");
            event.report();
         }

         // Runs for every error, whether or not the report above was sent.
         this.onFailure.invoke();
      }
   }
}
