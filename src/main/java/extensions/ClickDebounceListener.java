/*
 * Click listener that ignores clicks arriving too soon after the last accepted one and runs block
 * on the stored view otherwise. The last accepted time lives in the LongRef passed in, so
 * listeners given the same ref share one window.
 */
package extensions;

import android.os.SystemClock;
import android.view.View;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class ClickDebounceListener implements View.OnClickListener {
  public final Ref.LongRef lastClickTime;
  public final Function1 block;

  public final long intervalMillis;
  public final View view;

  public ClickDebounceListener(Ref.LongRef lastClickTime, long intervalMillis, Function1 block, View view) {
    this.lastClickTime = lastClickTime;
    this.intervalMillis = intervalMillis;
    this.block = block;
    this.view = view;
  }

  @Override
  public final void onClick(View clicked) {
    Ref.LongRef time = this.lastClickTime;
    long interval = this.intervalMillis;
    Function1 action = this.block;
    View target = this.view;
    Intrinsics.checkNotNullParameter(time, "$time");
    Intrinsics.checkNotNullParameter(action, "$block");
    Intrinsics.checkNotNullParameter(target, "$this_click");
    long now = SystemClock.elapsedRealtime();
    // With interval 500 and the last accepted click at 1000, a click at 1400 is ignored and a
    // click at 1500 runs and becomes the new baseline.
    if (now - time.element >= interval) {
      time.element = now;
      action.invoke(target);
    }
  }
}
