/*
 * Shared singleton two-argument function that casts a View and a MotionEvent, throws on either
 * being null, and otherwise returns Unit with no effect on the view or event.
 */
package extensions;

import android.view.MotionEvent;
import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class NoOpTouchLambda3 extends Lambda implements Function2 {

  public static final NoOpTouchLambda3 INSTANCE = new NoOpTouchLambda3(2);

  public NoOpTouchLambda3(int arity) {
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
