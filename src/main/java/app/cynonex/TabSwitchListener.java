/*
 * Click handler that moves the ViewPager of CynoNexActivity to the tab index fixed at
 * construction.
 */
package app.cynonex;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import cn.garlavik.aq.module.cynonex.CynoNexActivity;

import kotlin.jvm.internal.Intrinsics;

public final class TabSwitchListener implements View.OnClickListener {
    public final CynoNexActivity activity;
    public final int tabIndex;

    public TabSwitchListener(CynoNexActivity cynoNexActivity, int i9) {
        this.activity = cynoNexActivity;
        this.tabIndex = i9;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i9 = this.tabIndex;
        CynoNexActivity activity = this.activity;
        // Kotlin's checkNotNullParameter throws if the captured activity is null.
        Intrinsics.checkNotNullParameter(activity, "this$0");
        ViewPager viewPager = activity.viewPager;
        if (viewPager != null) {
            // The viewPager lateinit must be set before any click, or the uninitialized-property
            // exception is thrown.
            viewPager.setCurrentItem(i9);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("viewPager");
            throw null;
        }
    }
}
