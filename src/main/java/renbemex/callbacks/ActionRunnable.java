/*
 * Runs one of several deferred jobs chosen by an action code, so one Runnable class can serve
 * unrelated callers. Code 0 closes the progress dialog of a RenbeMexActivity and opens
 * GameActivity on a file. Code 1 ends a pull-to-refresh on an OfficialLeelaFragment and hands it a
 * list. Code 2 forwards to DefaultImageLoader.a, and every other code forwards to
 * BaseAdProvider.c. The target and argument are untyped, so each caller must pair the code with
 * matching types or run() fails with a ClassCastException.
 */
package renbemex.callbacks;

import app.weights.ui.OfficialLeelaFragment;

import android.content.Intent;
import android.net.Uri;
import android.widget.ImageView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cn.garlavik.aq.module.renbemex.RenbeMexActivity;
import cn.garlavik.aq.module.game.GameActivity;

import com.ifmvo.togetherad.core.custom.native_.imageloader.DefaultImageLoader;
import com.ifmvo.togetherad.core.listener.RewardListener;
import com.ifmvo.togetherad.core.provider.BaseAdProvider;

import java.io.File;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class ActionRunnable implements Runnable {
    /**
     * Selects the branch in run(); any value other than 0, 1 or 2, negatives included, takes the
     * default branch.
     */
    public final int action;
    public final Object target;
    public final Object argument;


    /**
     * The parameter order is target, code, argument, which differs from the order the fields are
     * assigned in.
     */
    public ActionRunnable(Object obj, int i, Object obj2) {
        this.action = i;
        this.target = obj;
        this.argument = obj2;
    }


    @Override
    public final void run() {
        int i = this.action;
        Object obj = this.argument;
        Object obj2 = this.target;
        switch (i) {
            case 0:
                RenbeMexActivity renbeMexActivity = (RenbeMexActivity) obj2;
                File file = (File) obj;
                Intrinsics.checkNotNullParameter(renbeMexActivity, "this$0");
                Intrinsics.checkNotNullParameter(file, "$file");
                renbeMexActivity.dismissProgressDialog();
                Intent intent = new Intent(renbeMexActivity, GameActivity.class);
                // The file is passed as a file URI in the intent data, so GameActivity receives
                // its location rather than its contents.
                intent.setData(Uri.fromFile(file));
                renbeMexActivity.startActivity(intent);
                return;
            case 1:
                OfficialLeelaFragment officialLeelaFragment = (OfficialLeelaFragment) obj2;
                List list = (List) obj;
                Intrinsics.checkNotNullParameter(officialLeelaFragment, "this$0");
                Intrinsics.checkNotNullParameter(list, "$list");
                SwipeRefreshLayout swipeRefreshLayout = officialLeelaFragment.refreshLayout;
                // Stops the refresh spinner before the new list is set; if refreshLayout was never
                // assigned, the Kotlin helper below throws instead and the list is not set.
                if (swipeRefreshLayout != null) {
                    swipeRefreshLayout.setRefreshing(false);
                    officialLeelaFragment.adapter.setData(list, null, null);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("refreshLayout");
                    throw null;
                }
            case 2:
                // Here the target is a String and the argument an ImageView, unlike cases 0 and 1,
                // where the target is the screen object.
                DefaultImageLoader.a((String) obj2, (ImageView) obj);
                return;
            default:
                BaseAdProvider.c((String) obj2, (RewardListener) obj);
                return;
        }
    }
}
