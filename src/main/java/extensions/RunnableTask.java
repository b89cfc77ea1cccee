/*
 * Runnable that chooses its work by kind. Kind 0 reports a long press by calling onLongPress with
 * the view, the milliseconds since the recorded down time and the recorded x and y. Any other kind
 * passes its three arguments to BaseAdProvider.i (see RunnableTaskInternals). The arguments are
 * untyped, so each kind relies on the caller storing objects of the matching types in the right
 * order.
 */
package extensions;

import android.view.View;

import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;

public final class RunnableTask implements Runnable {

  public final int kind;
  public final Object arg1;
  public final Object arg2;
  public final Object arg3;

  public RunnableTask(
      Object arg1, Object arg2, Object arg3, int kind)
  {
    this.kind = kind;

    this.arg1 = arg1;
    this.arg2 = arg2;
    this.arg3 = arg3;
  }

  @SuppressWarnings ("unchecked")
  @Override
  public final void run() {
    switch (kind) {
      case 0: {
        Function4 onLongPress = (Function4) arg1;
        View view = (View) arg2;
        LongPressState state = (LongPressState) arg3;
        Intrinsics.checkNotNullParameter(onLongPress, "$onLongPress");
        Intrinsics.checkNotNullParameter(view, "$this_longClick");
        Intrinsics.checkNotNullParameter(state, "this$0");
        onLongPress.invoke(
            view,
            System.currentTimeMillis() - state.downTime,
            state.x,
            state.y);
        return;
      }
      // Other kinds call a TogetherAd internal: see RunnableTaskInternals.
    }
  }

}
