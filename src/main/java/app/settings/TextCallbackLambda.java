/*
 * Adapts a two-argument text input dialog callback, taking a MaterialDialog and the entered text,
 * to a one-argument callback that receives only the text.
 */
package app.settings;

import com.afollestad.materialdialogs.MaterialDialog;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class TextCallbackLambda extends Lambda implements Function2 {
  public final Function1<CharSequence, Unit> callback;

  public TextCallbackLambda(Function1<? super CharSequence, Unit> function1) {
    super(2);
    callback = (Function1<CharSequence, Unit>) function1;
  }

  @Override
  public final Object invoke(Object contextHolder, Object input) {
    Intrinsics.checkNotNullParameter((MaterialDialog) contextHolder, "<anonymous parameter 0>");
    // Both the dialog and the text must be non-null, but only the text is passed on, as the same
    // object.
    Intrinsics.checkNotNullParameter((CharSequence) input, "input");
    callback.invoke((CharSequence) input);
    return Unit.INSTANCE;
  }
}
