/*
 * Three-argument callback that ignores the code and message, resets the AnalyserConnection passed
 * first, and dismisses the activity's progress dialog.
 */
package app.main;

import app.base.BaseActivity;
import gtp.AnalyserConnection;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

public final class ClientConnectedAction extends Lambda implements Function3 {
   public final BaseActivity activity;

   public ClientConnectedAction(BaseActivity baseActivity) {
      super(3);
      this.activity = baseActivity;
   }

   @Override
   public final Object invoke(Object client, Object code, Object message) {
      // The first argument must be an AnalyserConnection, or the cast throws.
      AnalyserConnection connection = (AnalyserConnection) client;
      connection.reset();
      this.activity.dismissProgressDialog();
      return Unit.INSTANCE;
   }
}
