/*
 * Moves the activity's ViewPager to a fixed page when a tab title is tapped. IndicatorAdapter
 * creates one instance per title, carrying that title's position.
 */
package app.photocount;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import cn.garlavik.aq.module.photocount.PhotoCountActivity;
import kotlin.jvm.internal.Intrinsics;

/**
 * 顶部 tab 条目的点击回调类，行为是 setCurrentItem 到对应下标的页面
 */
public final class PageTabClickListener implements View.OnClickListener {

    public final PhotoCountActivity activity;
    /**
     * Position passed to setCurrentItem; the adapter supplies 0 or 1, one for each of its two
     * tabs.
     */
    public final int pageIndex;

    public PageTabClickListener(PhotoCountActivity activity, int pageIndex) {
        this.activity = activity;
        this.pageIndex = pageIndex;
    }

    @Override
    public final void onClick(View view) {
        PhotoCountActivity photoCountActivity = this.activity;
        Intrinsics.checkNotNullParameter(photoCountActivity, "this$0");
        ViewPager viewPager = photoCountActivity.viewPager;
        // A ViewPager that is still null at click time throws rather than being ignored.
        if (viewPager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewPager");
            throw null;
        }
        viewPager.setCurrentItem(this.pageIndex);
    }
}
