/*
 * Supplies the tab strip above the score pages: a fixed count of two, one indicator painted with
 * five colors, and one title view per position. Each title's text comes from scoreLabelIds, and a
 * click on it switches the ViewPager page.
 */
package app.photocount;

import android.content.Context;
import android.graphics.Color;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;
import cn.garlavik.aq.module.photocount.PhotoCountActivity;
import kotlin.jvm.internal.Intrinsics;

/**
 * 顶部页签的导航适配器：提供两个页签、指示器颜色与各页签标题，点击标题切换到对应页面
 */
public final class IndicatorAdapter extends CommonNavigatorAdapter {
    public final PhotoCountActivity activity;

    @Override
    public int getCount() {
        // scoreLabelIds must hold at least two entries, since getTitleView indexes it with each
        // position from 0 to 1.
        return 2;
    }

    public IndicatorAdapter(PhotoCountActivity activity) {
        this.activity = activity;
    }

    @Override
    public LinePagerIndicator getIndicator(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        LinePagerIndicator indicatorView = new LinePagerIndicator(context);
        indicatorView.setColors(Color.parseColor("#ff4a42"), Color.parseColor("#fcde64"), Color.parseColor("#73e8f4"), Color.parseColor("#76b0ff"), Color.parseColor("#c683fe"));
        return indicatorView;
    }

    @Override
    public ColorTransitionPagerTitleView getTitleView(Context context, int i) {
        Intrinsics.checkNotNullParameter(context, "context");
        ColorTransitionPagerTitleView titleTextView = new ColorTransitionPagerTitleView(context);
        // Each call builds a fresh view with its own PageTabClickListener bound to i, so tapping
        // the second title moves to page 1.
        titleTextView.setText(this.activity.getString(PhotoCountActivity.scoreLabelIds[i]));
        titleTextView.setTextSize(14.0f);
        titleTextView.setNormalColor(-7829368);
        titleTextView.setSelectedColor(-16777216);
        titleTextView.setOnClickListener(new PageTabClickListener(this.activity, i));
        return titleTextView;
    }
}
