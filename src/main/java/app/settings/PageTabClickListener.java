/*
 * Click handler for a tab title that moves the settings activity's ViewPager to the page index
 * given when it was built.
 */
package app.settings;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import cn.garlavik.aq.module.settings.SettingsActivity;

import kotlin.jvm.internal.Intrinsics;

public final class PageTabClickListener implements View.OnClickListener {
  public final SettingsActivity activity;
  public final int index;

  public PageTabClickListener(SettingsActivity settingsActivity, int position) {
    this.activity = settingsActivity;
    this.index = position;
  }

  @Override
  public final void onClick(View view) {
    SettingsActivity settingsActivity = activity;
    Intrinsics.checkNotNullParameter(settingsActivity, "this$0");
    ViewPager viewPager = settingsActivity.viewPager;
    // The pager is set up later than construction. A click before it exists throws
    // UninitializedPropertyAccessException, so the throw null after that call is never reached.
    if (viewPager != null) {
      viewPager.setCurrentItem(index);
    } else {
      Intrinsics.throwUninitializedPropertyAccessException("viewPager");
      throw null;
    }
  }

}
