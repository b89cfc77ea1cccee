package app.settings;

import android.content.Context;
import android.graphics.Color;

import app.widget.ColorBarIndicator;
import app.widget.ColorTitleView;

import cn.garlavik.aq.module.settings.SettingsActivity;

import kotlin.jvm.internal.Intrinsics;

public final class PageTabAdapter extends e7.a_2 {
  public final SettingsActivity activity;

  public PageTabAdapter(SettingsActivity settingsActivity) {
    this.activity = settingsActivity;
  }

  // Number of tabs
  @Override
  public final int a() {
    int[] resIds = SettingsActivity.themeResIds;
    return 3;
  }

  // Tab indicator
  @Override
  public final ColorBarIndicator b(Context context) {
    Intrinsics.checkNotNullParameter(context, "context");
    ColorBarIndicator colorBarIndicator = new ColorBarIndicator(context);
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
  public final ColorTitleView c(Context context, int index) {
    Intrinsics.checkNotNullParameter(context, "context");
    ColorTitleView colorTitleView = new ColorTitleView(context);
    int[] resIds = SettingsActivity.themeResIds;
    colorTitleView.setText(activity.getString(resIds[index]));
    colorTitleView.setTextSize(1, 14.0f);
    colorTitleView.setNormalColor(-7829368);
    colorTitleView.setSelectedColor(-16777216);
    colorTitleView.setOnClickListener(new PageTabClickListener(activity, index));
    return colorTitleView;
  }

}
