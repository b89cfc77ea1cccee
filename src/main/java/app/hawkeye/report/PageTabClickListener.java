/*
 * Switches the report activity's ViewPager to the page of the tab that was clicked. Each tab title
 * gets its own listener, which carries a fixed index. If the activity's viewPager has not been set
 * yet, a click throws UninitializedPropertyAccessException instead of switching pages.
 */
package app.hawkeye.report;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import cn.garlavik.aq.module.hawkeye.HawkEyeReportActivity;

import kotlin.jvm.internal.Intrinsics;

public final class PageTabClickListener implements View.OnClickListener {
    public final HawkEyeReportActivity activity;
    /**
     * Fixed at construction to the tab's index in HawkEyeReportActivity.TITLE_RES_IDS.
     */
    public final int pageIndex;

    public PageTabClickListener(HawkEyeReportActivity hawkEyeReportActivity, int i) {
        this.activity = hawkEyeReportActivity;
        this.pageIndex = i;
    }

    @Override
    public void onClick(View view) {
        HawkEyeReportActivity hawkEyeReportActivity = this.activity;
        Intrinsics.checkNotNullParameter(hawkEyeReportActivity, "this$0");
        ViewPager viewPager = hawkEyeReportActivity.viewPager;
        if (viewPager != null) {
            viewPager.setCurrentItem(this.pageIndex);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("viewPager");
            throw null;
        }
    }
}
