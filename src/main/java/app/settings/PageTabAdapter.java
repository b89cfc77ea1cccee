/*
 * Supplies the tab strip for the settings pager: a fixed count of three, one multicoloured line
 * indicator, and a title view per tab. Each title's click listener moves the activity's ViewPager
 * to that tab's index.
 */
package app.settings;

import android.content.Context;
import android.graphics.Color;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

import cn.garlavik.aq.module.settings.SettingsActivity;

import kotlin.jvm.internal.Intrinsics;

public final class PageTabAdapter extends CommonNavigatorAdapter {
  public final SettingsActivity activity;

  public PageTabAdapter(SettingsActivity settingsActivity) {
    this.activity = settingsActivity;
  }

  // Number of tabs
  @Override
  public final int getCount() {
    int[] resIds = SettingsActivity.themeResIds;
    // The count is fixed at three whatever the array holds. getTitleView reads themeResIds[index]
    // for indexes 0 to 2, so that array needs at least three entries or it throws.
    return 3;
  }

  // Tab indicator
  @Override
  public final LinePagerIndicator getIndicator(Context context) {
    Intrinsics.checkNotNullParameter(context, "context");
    LinePagerIndicator colorBarIndicator = new LinePagerIndicator(context);
    // The indicator gets five colours, each parsed from an RGB hex string.
    colorBarIndicator.setColors(
        Color.parseColor("#ff4a42"),
        Color.parseColor("#fcde64"),
        Color.parseColor("#73e8f4"),
        Color.parseColor("#76b0ff"),
        Color.parseColor("#c683fe"));
    return colorBarIndicator;
  }

  // Title view of the tab at the given index
  @Override
  public final ColorTransitionPagerTitleView getTitleView(Context context, int index) {
    Intrinsics.checkNotNullParameter(context, "context");
    ColorTransitionPagerTitleView colorTitleView = new ColorTransitionPagerTitleView(context);
    int[] resIds = SettingsActivity.themeResIds;
    colorTitleView.setText(activity.getString(resIds[index]));
    // Unit 1 is TypedValue.COMPLEX_UNIT_DIP, so titles are 14 dp.
    colorTitleView.setTextSize(1, 14.0f);
    colorTitleView.setNormalColor(-7829368);
    colorTitleView.setSelectedColor(-16777216);
    // Each title gets its own listener carrying its index.
    colorTitleView.setOnClickListener(new PageTabClickListener(activity, index));
    return colorTitleView;
  }

}
