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

import u.a_2;
import u.b_2;
import u.d_2;

public final class FutureCompletionHandler extends Lambda implements Function1 {
  public final b_2<Object> completer;
  public final Deferred<Object> segment;

  public FutureCompletionHandler(b_2<Object> completer, Deferred<Object> segment) {
    super(1);
    this.completer = completer;
    this.segment = segment;
  }

  @Override
  public Object invoke(Object arg) {
    Throwable cause = (Throwable) arg;
    b_2<Object> completer = this.completer;
    if (cause != null) {
      if (cause instanceof CancellationException) {
        completer.d = true;
        d_2<Object> future = completer.b;
        if (future != null && future.b.cancel(true)) {
          completer.a = null;
          completer.b = null;
          completer.c = null;
        }
      } else {
        completer.d = true;
        d_2<Object> future = completer.b;
        if (future != null && future.b.h(cause)) {
          completer.a = null;
          completer.b = null;
          completer.c = null;
        }
      }
    } else {
      // The value is read only on the success path, so segment.d() is never called for a failed or
      // cancelled job.
      Object value = segment.d();
      completer.d = true;
      d_2<Object> future = completer.b;
      if (future != null) {
        a_2 delegate = future.b;
        // A null result is stored as the future's null marker.
        Object valueToSet = value == null ? a_2.g : value;
        if (a_2.f.b(delegate, null, valueToSet)) {
          a_2.b(delegate);
          completer.a = null;
          completer.b = null;
          completer.c = null;
        }
      }
    }
    return Unit.INSTANCE;
  }

}
