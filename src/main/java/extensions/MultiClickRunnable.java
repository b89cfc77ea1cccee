/*
 * Delivers a finished burst of clicks: calls block with the view and the number of clicks counted
 * so far, then resets the shared counter so the next burst starts at zero.
 */
package extensions;

import android.view.View;
import android.widget.TextView;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class MultiClickRunnable implements Runnable {

  public final Function2 block;
  public final View view;
  public final Ref.IntRef count;

  public MultiClickRunnable(Function2 block, TextView view, Ref.IntRef count) {
    this.block = block;
    this.view = view;
    this.count = count;
  }

  @Override
  public final void run() {
    Function2 action = this.block;
    Intrinsics.checkNotNullParameter(action, "$block");
    View target = this.view;
    Intrinsics.checkNotNullParameter(target, "$this_multiClick");
    Ref.IntRef clicks = this.count;
    Intrinsics.checkNotNullParameter(clicks, "$count");
    action.invoke(target, clicks.element);
    // The reset comes after the callback, so the callback always sees the full count.
    clicks.element = 0;
  }

}
