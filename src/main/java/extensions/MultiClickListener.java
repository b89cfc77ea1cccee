/*
 * Counts rapid clicks on a view and delays the report: each click increments the shared count and
 * schedules the runnable delayMillis later, replacing the earlier schedule. With a 300 ms delay,
 * three clicks 100 ms apart give one call with count 3, about 300 ms after the last click.
 */
package extensions;

import android.view.View;
import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class MultiClickListener implements View.OnClickListener {

  public final Ref.IntRef count;
  public final View view;
  public final Runnable runnable;

  public final long delayMillis;

  public MultiClickListener(Ref.IntRef count, TextView view, MultiClickRunnable runnable, long delayMillis) {
    this.count = count;
    this.view = view;
    this.runnable = runnable;
    this.delayMillis = delayMillis;
  }

  @Override
  public final void onClick(View clicked) {
    Ref.IntRef clicks = this.count;
    Intrinsics.checkNotNullParameter(clicks, "$count");
    View target = this.view;
    Intrinsics.checkNotNullParameter(target, "$this_multiClick");
    Runnable task = this.runnable;
    Intrinsics.checkNotNullParameter(task, "$runnable");
    clicks.element++;
    // Restart the delay so the count is delivered once the clicks stop.
    target.removeCallbacks(task);
    target.postDelayed(task, delayMillis);
  }
}
