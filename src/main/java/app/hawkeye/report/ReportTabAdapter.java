/*
 * Supplies the tab strip of the report screen. It reports a fixed count of six tabs, builds one
 * indicator set with five colors, and, for each index, builds a title view. Each title view reads
 * its text from HawkEyeReportActivity.TITLE_RES_IDS and switches pages when clicked.
 */
package app.hawkeye.report;

import android.content.Context;
import android.graphics.Color;

import cn.garlavik.aq.module.hawkeye.HawkEyeReportActivity;

import kotlin.jvm.internal.Intrinsics;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

public final class ReportTabAdapter extends CommonNavigatorAdapter {
    public final HawkEyeReportActivity activity;

    public ReportTabAdapter(HawkEyeReportActivity hawkEyeReportActivity) {
        this.activity = hawkEyeReportActivity;
    }

    @Override
    public int getCount() {
        int[] iArr = HawkEyeReportActivity.TITLE_RES_IDS;
        // The count is a literal 6 rather than the array's length, so TITLE_RES_IDS must hold at
        // least six entries; for an index past its end, c throws ArrayIndexOutOfBoundsException.
        return 6;
    }

    @Override
    public LinePagerIndicator getIndicator(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        LinePagerIndicator indicator = new LinePagerIndicator(context);
        indicator.setColors(Color.parseColor("#ff4a42"), Color.parseColor("#fcde64"), Color.parseColor("#73e8f4"), Color.parseColor("#76b0ff"), Color.parseColor("#c683fe"));
        return indicator;
    }

    @Override
    public ColorTransitionPagerTitleView getTitleView(Context context, int index) {
        Intrinsics.checkNotNullParameter(context, "context");
        ColorTransitionPagerTitleView titleView = new ColorTransitionPagerTitleView(context);
        // The index is used both to look up the title and as the page index in the click listener,
        // so tab order and page order must match.
        int titleResId = HawkEyeReportActivity.TITLE_RES_IDS[index];
        HawkEyeReportActivity activity = this.activity;
        titleView.setText(activity.getString(titleResId));
        titleView.setTextSize(1, 14.0f);
        titleView.setNormalColor(-7829368);
        titleView.setSelectedColor(-16777216);
        titleView.setOnClickListener(new PageTabClickListener(activity, index));
        return titleView;
    }
}
