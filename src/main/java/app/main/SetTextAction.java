/*
 * One-argument callback that passes a string to ColorNames.getString together with a resource id
 * and shows the returned text in a text view.
 */
package app.main;

import android.widget.TextView;

import app.util3.ColorNames;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SetTextAction extends Lambda implements Function1 {
  public final TextView textView;

  public SetTextAction(TextView textView) {
    super(1);
    this.textView = textView;
  }

  @Override
  public final Object invoke(Object object) {
    String text = (String) object;
    // A null string throws here before the view is touched.
    Intrinsics.checkNotNullParameter(text, "it");
    String colored = ColorNames.getString(2131886872, text);
    // The new text replaces whatever the view showed before.
    this.textView.setText(colored);
    return Unit.INSTANCE;
  }
}
