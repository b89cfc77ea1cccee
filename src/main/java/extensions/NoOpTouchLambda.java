/*
 * Shared singleton two-argument function taking a View and a MotionEvent; it casts and null-checks
 * both and returns Unit without acting on the event. Arguments of the wrong type throw
 * ClassCastException.
 */
package extensions;

import android.view.MotionEvent;
import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class NoOpTouchLambda extends Lambda implements Function2 {

  public static final NoOpTouchLambda INSTANCE = new NoOpTouchLambda(2);

  public NoOpTouchLambda(int arity) {
    super(arity);
  }

  @Override
  public final Object invoke(Object first, Object second) {
    View view = (View) first;
    MotionEvent e = (MotionEvent) second;
    Intrinsics.checkNotNullParameter(view, "<anonymous parameter 0>");
    Intrinsics.checkNotNullParameter(e, "<anonymous parameter 1>");
    return Unit.INSTANCE;
  }

}
