/*
 * Completion callback that forwards a job's outcome into the future held by a completer: a
 * CancellationException cancels the future, any other Throwable fails it, and a null cause sets
 * the value read from segment. Every path first sets the completer's d flag. The completer's a, b
 * and c fields are cleared only when the call on the future reports success, so if that call
 * reports failure they keep their references.
 */
package app.util5;

import kotlinx.coroutines.Deferred;

import java.util.concurrent.CancellationException;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import androidx.concurrent.futures.CallbackToFutureAdapter;

public final class FutureCompletionHandler extends Lambda implements Function1 {
  public final CallbackToFutureAdapter.Completer<Object> completer;
  public final Deferred<Object> segment;

  public FutureCompletionHandler(CallbackToFutureAdapter.Completer<Object> completer, Deferred<Object> segment) {
    super(1);
    this.completer = completer;
    this.segment = segment;
  }

  @Override
  public Object invoke(Object arg) {
    Throwable cause = (Throwable) arg;
    CallbackToFutureAdapter.Completer<Object> completer = this.completer;
    if (cause != null) {
      if (cause instanceof CancellationException) {
        completer.setCancelled();
      } else {
        completer.setException(cause);
      }
    } else {
      // The value is read only on the success path, so segment.d() is never called for a failed or
      // cancelled job.
      Object value = segment.getCompleted();
      completer.set(value);
    }
    return Unit.INSTANCE;
  }

}
