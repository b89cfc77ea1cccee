package app.dispatch;

import app.weights.ui.RecommendKataFragment;

/**
 * Runs on the UI thread what a weight list posts, chosen by kind: 1 ends the refresh of the
 * recommended Kata list after a failed load.
 */
public final class CallbackRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public CallbackRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 1: {
                RecommendKataFragment fragment = (RecommendKataFragment) target;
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
