/*
 * Calls LeftRightButton.onLeftClick on the stored button for every click, whichever view was
 * clicked.
 */
package app.ui3;

import android.view.View;

import cn.garlavik.aq.view.LeftRightButton;

public final class LeftRightButtonClickListener implements View.OnClickListener {
  public final LeftRightButton button;
  
  public LeftRightButtonClickListener(LeftRightButton button) {
    this.button = button;
  }
  
  @Override
  public final void onClick(View view) {
    LeftRightButton.onLeftClick(button);
  }
}
