/*
 * Calls LeftRightButton.onRightClick on the stored button for every click. The clicked view is
 * ignored.
 */
package app.ui3;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import cn.garlavik.aq.view.LeftRightButton;

public final class LeftRightButtonOnClickListener implements View.OnClickListener {
  public final LeftRightButton button;
  
  public LeftRightButtonOnClickListener(LeftRightButton button) {
    this.button = button;
  }
  
  @Override
  public final void onClick(View view) {
    int flag = LeftRightButton.DEFAULT_SIDE;
    LeftRightButton button = this.button;
    // Throws before onRightClick runs if the stored button is null.
    Intrinsics.checkNotNullParameter(button, "this$0");
    LeftRightButton.onRightClick(button);
  }
}
