/*
 * Shared singleton one-argument function that casts its argument to View, throws on null, and
 * returns Unit with no other effect.
 */
package extensions;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ViewEnabledLambda extends Lambda implements Function1 {

  public static final ViewEnabledLambda INSTANCE = new ViewEnabledLambda(1);

  public ViewEnabledLambda(int arity) {
    super(arity);
  }

  @Override
  public final Object invoke(Object arg) {
    View view = (View) arg;
    Intrinsics.checkNotNullParameter(view, "it");
    return Unit.INSTANCE;
  }

}
