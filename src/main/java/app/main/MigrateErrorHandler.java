/*
 * Error handler for a kotlin.io recursive file operation. It reports each IOException as a tracked
 * event and tells the operation to skip the failing file and carry on.
 */
package app.main;

import java.io.File;
import java.io.IOException;

import kotlin.io.OnErrorAction;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class MigrateErrorHandler extends Lambda implements Function2 {
  /**
   * One shared instance. The value 2 is the lambda arity, for the file and the exception.
   */
  public static final MigrateErrorHandler INSTANCE = new MigrateErrorHandler(2);

  public MigrateErrorHandler(int index) {
    super(index);
  }

  @Override
  public final Object invoke(Object object, Object object2) {
    File file = (File) object;
    IOException e = (IOException) object2;

    Intrinsics.checkNotNullParameter(file, "<anonymous parameter 0>");
    Intrinsics.checkNotNullParameter(e, "e");
    // The event is named 2010 and carries the exception text and a fixed position tag. report
    // sends it.
    EventTracker tracker = new EventTracker();
    tracker.eventName = "2010";
    tracker.addParam("exception", e.toString());
    tracker.addParam("position", "migrate.onError");
    tracker.report();
    // SKIP lets the walk continue with the remaining files instead of stopping at the first error.
    return OnErrorAction.SKIP;
  }
}
