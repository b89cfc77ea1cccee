package app.ui;

import app.weights.ui.SaiWeightsFragment;

/**
 * Runs on the UI thread what a weight list posts, chosen by kind: 4 ends the refresh of the Sai
 * network list after a failed load.
 */
public final class ListEmptyRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public ListEmptyRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 4: {
                SaiWeightsFragment fragment = (SaiWeightsFragment) target;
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
