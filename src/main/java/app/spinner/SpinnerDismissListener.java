/*
 * When the spinner's popup closes, calls the spinner's animateArrow(false) unless its arrow is
 * hidden, the same step the item-click handler takes.
 */
package app.spinner;

import android.widget.PopupWindow;

import org.angmarch.views.NiceSpinner;

public final class SpinnerDismissListener implements PopupWindow.OnDismissListener {

  public final NiceSpinner spinner;

  public SpinnerDismissListener(NiceSpinner spinner) {
    this.spinner = spinner;
  }

  @Override public final void onDismiss() {
    if (!spinner.isArrowHidden) {
      spinner.animateArrow(false);
    }
  }
}
