/*
 * Adapts a two-argument dialog callback, taking a MaterialDialog and an index, to a one-argument
 * callback that receives only the index.
 */
package app.settings;

import com.afollestad.materialdialogs.MaterialDialog;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class IndexCallbackLambda extends Lambda implements Function2 {
  public final Function1<Integer, Unit> callback;

  public IndexCallbackLambda(Function1<? super Integer, Unit> function1) {
    super(2);
    callback = (Function1<Integer, Unit>) function1;
  }

  @Override
  public final Object invoke(Object contextHolder, Object index) {
    // Unboxing through Number accepts any numeric box, not only Integer.
    int intValue = ((Number) index).intValue();
    // The dialog must be non-null but is otherwise unused.
    Intrinsics.checkNotNullParameter((MaterialDialog) contextHolder, "<anonymous parameter 0>");
    callback.invoke(Integer.valueOf(intValue));
    return Unit.INSTANCE;
  }

}
