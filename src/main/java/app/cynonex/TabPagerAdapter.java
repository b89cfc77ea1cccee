/*
 * Supplies the tab strip of CynoNexActivity: a line indicator given five colors, and one title
 * view per tab. Each title's text comes from CynoNexActivity.tabTitleResIds, and clicking it
 * switches the activity's ViewPager to that tab.
 */
package app.cynonex;

import android.content.Context;
import android.graphics.Color;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

import cn.garlavik.aq.module.cynonex.CynoNexActivity;

import kotlin.jvm.internal.Intrinsics;

public final class TabPagerAdapter extends CommonNavigatorAdapter {
    public final CynoNexActivity activity;

    public TabPagerAdapter(CynoNexActivity cynoNexActivity) {
        this.activity = cynoNexActivity;
    }

    @Override // CommonNavigatorAdapter
    public final int getCount() {
        int[] iArr;
        iArr = CynoNexActivity.tabTitleResIds;
        // The count is fixed at 4 and not taken from the array length, so tabTitleResIds needs at
        // least four entries for getTitleView's lookups.
        return 4;
    }

    @Override // CommonNavigatorAdapter
    public final LinePagerIndicator getIndicator(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        LinePagerIndicator symbolIndicator = new LinePagerIndicator(context);
        symbolIndicator.setColors(Color.parseColor("#ff4a42"), Color.parseColor("#fcde64"), Color.parseColor("#73e8f4"), Color.parseColor("#76b0ff"), Color.parseColor("#c683fe"));
        return symbolIndicator;
    }

    @Override // CommonNavigatorAdapter
    public final ColorTransitionPagerTitleView getTitleView(Context context, int i9) {
        Intrinsics.checkNotNullParameter(context, "context");
        ColorTransitionPagerTitleView symbolTitle = new ColorTransitionPagerTitleView(context);
        int[] iArr = CynoNexActivity.tabTitleResIds;
        symbolTitle.setText(this.activity.getString(iArr[i9]));
        // Unit 1 is TypedValue.COMPLEX_UNIT_DIP, so the title is 14 dp.
        symbolTitle.setTextSize(1, 14.0f);
        // -7829368 is 0xFF888888 gray for titles that aren't selected, and -16777216 is opaque
        // black for the selected one.
        symbolTitle.setNormalColor(-7829368);
        symbolTitle.setSelectedColor(-16777216);
        // Each title gets its own listener, which holds its index.
        symbolTitle.setOnClickListener(new TabSwitchListener(this.activity, i9));
        return symbolTitle;
    }
}
