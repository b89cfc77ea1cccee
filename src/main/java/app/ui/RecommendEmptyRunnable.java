package app.ui;

import app.weights.ui.RecommendWeightsFragment;

/**
 * Runs on the UI thread what a weight list posts, chosen by kind: 5 ends the refresh of the
 * recommended TFKata list after a failed load.
 */
public final class RecommendEmptyRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public RecommendEmptyRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 5: {
                RecommendWeightsFragment fragment = (RecommendWeightsFragment) target;
                if (fragment.refreshLayout != null) {
                    fragment.refreshLayout.setRefreshing(false);
                }
                return;
            }
            default:
                return;
        }
    }
}
