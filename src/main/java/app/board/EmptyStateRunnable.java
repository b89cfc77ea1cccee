package app.board;

import app.weights.ui.WeightListFragment;

/**
 * Runs on the UI thread what a weight list posts, chosen by kind: 1 ends the refresh of the
 * recommended TFLeela list after a failed load.
 */
public final class EmptyStateRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public EmptyStateRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 1: {
                WeightListFragment fragment = (WeightListFragment) target;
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
