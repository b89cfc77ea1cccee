/*
 * Shared singleton two-argument function that casts its arguments to View and MotionEvent, rejects
 * nulls through the Kotlin parameter checks, and returns Unit without using either.
 */
package extensions;

import android.view.MotionEvent;
import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class NoOpTouchLambda2 extends Lambda implements Function2 {

  public static final NoOpTouchLambda2 INSTANCE = new NoOpTouchLambda2(2);

  public NoOpTouchLambda2(int arity) {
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
