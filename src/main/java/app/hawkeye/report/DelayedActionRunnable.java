/*
 * Runs one of several small posted UI actions, chosen by kind: show a progress dialog on the
 * report activity, stop a fragment's refresh indicator, switch a ToggleableWidget on, or call A on
 * a NiceSpinner. The single target is untyped and cast per kind, so a mismatched kind and target
 * make run throw ClassCastException.
 */
package app.hawkeye.report;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cn.garlavik.aq.module.hawkeye.HawkEyeReportActivity;

import org.angmarch.views.NiceSpinner;

import app.weights.ui.RecommendKataFragment;
import app.widget.ToggleableWidget;

import kotlin.jvm.internal.Intrinsics;

public final class DelayedActionRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public DelayedActionRunnable(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void run() {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 0:
                ((HawkEyeReportActivity) obj).showProgressDialogWithResId(2131886664);
                return;
            case 1:
                RecommendKataFragment recommendKataFragment = (RecommendKataFragment) obj;
                Intrinsics.checkNotNullParameter(recommendKataFragment, "this$0");
                SwipeRefreshLayout swipeRefreshLayout = recommendKataFragment.refreshLayout;
                // refreshLayout is late-initialized, so running this before the fragment sets it
                // throws UninitializedPropertyAccessException.
                if (swipeRefreshLayout != null) {
                    swipeRefreshLayout.setRefreshing(false);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("refreshLayout");
                    throw null;
                }
            case 3:
                ((ToggleableWidget) obj).setToggled(true);
                return;
            // Every kind not listed, including 2, falls through to the NiceSpinner cast.
            default:
                ((NiceSpinner) obj).A();
                return;
        }
    }
}
