package app.ui;

import java.util.List;

import app.weights.ui.RecommendWeightsFragment;

/**
 * Runs on the UI thread what a weight list posts, chosen by kind: 2 ends the refresh of the
 * recommended TFKata list and shows the loaded rows.
 */
public final class ListUpdateRunnable implements Runnable {
    public final Object target;
    public final int kind;
    public final Object payload;

    public ListUpdateRunnable(Object target, int kind, Object payload) {
        this.target = target;
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 2: {
                RecommendWeightsFragment fragment = (RecommendWeightsFragment) target;
                if (fragment.refreshLayout != null) {
                    fragment.refreshLayout.setRefreshing(false);
                }
                fragment.adapter.mergeSorted((List<?>) payload, null, null);
                return;
            }
            default:
                return;
        }
    }
}
