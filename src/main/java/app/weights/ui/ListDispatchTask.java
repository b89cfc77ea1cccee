/*
 * Runnable posted to the UI thread that carries a target, a payload and a code, and switches on
 * the code in run to pick the action. With code 0 the target is a RecommendKataFragment and the
 * payload its freshly loaded weight list: the task stops that fragment's pull-to-refresh spinner
 * and merges the list into its adapter. Any other code returns without doing anything here.
 */
package app.weights.ui;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cn.garlavik.aq.module.weight.EngineWeight;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class ListDispatchTask implements Runnable {

    public final Object target;

    public final Object payload;

    public final int code;

    /**
     * The code is stored first, but the order of assignments has no effect because all three
     * fields are final and read only in run.
     */
    public ListDispatchTask(Object obj, int code, Object obj2) {
        this.code = code;
        this.target = obj;
        this.payload = obj2;
    }

    @Override
    public final void run() {
        switch (code) {
            case 0:
                RecommendKataFragment fragment = (RecommendKataFragment) this.target;
                List<EngineWeight> list = (List) this.payload;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(list, "$list");

                SwipeRefreshLayout refreshLayout;
                refreshLayout = fragment.refreshLayout;
                // refreshLayout is set only in the fragment's setupView, so a task that runs
                // before that reaches the Kotlin intrinsic, which throws
                // UninitializedPropertyAccessException; the throw null after it is never reached.
                if (refreshLayout != null) {
                    refreshLayout.setRefreshing(false);
                    // The spinner is turned off before the merge, and the method returns so the
                    // uninitialised-property branch below is skipped.
                    fragment.adapter.mergeSorted(list, null, null);
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("refreshLayout");
                throw null;
            default:
                // The other kind (an interstitial-ad callback) is in ListDispatchTaskInternals.
                return;
        }
    }
}
