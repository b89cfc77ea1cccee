/*
 * Runnable that performs one of six small UI actions on target, picked by taskType. It can stop a
 * refresh spinner in a RenbeMexActivity or a RecommendLeelaFragment, re-apply a
 * BranchFilterFragment color filter, finish the splash screen, release a PendingItems entry, or
 * move a PreviewFrameView cursor to the end. target must have the type its branch casts to, or run
 * throws ClassCastException.
 */
package renbemex.callbacks;

import app.analysis.ui.BranchFilterFragment;
import app.weights.ui.RecommendLeelaFragment;

import android.content.Intent;
import android.widget.RadioGroup;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.util3.PendingItems;
import app.util3.Prefs;

import cn.garlavik.aq.module.renbemex.RenbeMexActivity;
import cn.garlavik.aq.module.game.GameActivity;
import cn.garlavik.aq.module.splash.SplashActivity;
import kotlin.jvm.internal.Intrinsics;

import com.afollestad.materialdialogs.color.view.PreviewFrameView;

public final class UiTask implements Runnable {
    public final int taskType;
    public final Object target;

    public UiTask(int taskType, Object target) {
        this.taskType = taskType;
        this.target = target;
    }

    @Override
    public final void run() {
        int kind = this.taskType;
        Object obj = this.target;

        switch (kind) {
            case 0: {
                RenbeMexActivity activity = (RenbeMexActivity) obj;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                SwipeRefreshLayout refreshLayout = activity.refreshLayout;
                // An unset refreshLayout throws UninitializedPropertyAccessException instead of
                // being skipped.
                if (refreshLayout == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("refreshLayout");
                    throw null;
                }
                refreshLayout.setRefreshing(false);
                return;
            }
            case 1: {
                BranchFilterFragment fragment = (BranchFilterFragment) obj;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                RadioGroup group = fragment.filterGroup;
                if (group == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("groupOfColor");
                    throw null;
                }
                // Filters by whichever radio button is checked now; getCheckedRadioButtonId
                // returns -1 when none is.
                fragment.filterByColor(group.getCheckedRadioButtonId());
                return;
            }
            case 2: {
                SplashActivity activity = (SplashActivity) obj;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // The first-launch flag defaults to true, so only the first run clears it and
                // stores the current time; later runs leave the stored time untouched.
                if (Prefs.sharedPreferences.getBoolean("KEY_FIRST_LAUNCH_V2", true)) {
                    Prefs.putBoolean("KEY_FIRST_LAUNCH_V2", false);
                    Prefs.putLong(System.currentTimeMillis(), "KEY_FIRST_LAUNCH_TIME_V2");
                }
                // A hot launch skips opening GameActivity, but the splash activity finishes in
                // either case.
                if (!activity.getIntent().getBooleanExtra("KEY_HOT_LAUNCH", false)) {
                    activity.startActivity(new Intent(activity, GameActivity.class));
                }
                activity.finish();
                return;
            }
            case 3: {
                RecommendLeelaFragment fragment = (RecommendLeelaFragment) obj;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                SwipeRefreshLayout refreshLayout = fragment.refreshLayout;
                if (refreshLayout == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("refreshLayout");
                    throw null;
                }
                refreshLayout.setRefreshing(false);
                return;
            }
            case 4: {
                PendingItems holder = (PendingItems) obj;
                Intrinsics.checkNotNullParameter(holder, "this$0");
                // Removes current from items and releases it against target, then clears current
                // so the holder no longer refers to it.
                holder.items.remove(holder.current);
                PendingItems.release(holder.target, holder.current);
                holder.current = null;
                return;
            }
            default: {
                // Any taskType outside 0 to 4, including negative values, treats target as a
                // PreviewFrameView.
                PreviewHexCursor.moveToEnd((PreviewFrameView) obj);
                return;
            }
        }
    }
}
