package app.hawkeye.report;

import java.util.List;

import app.weights.ui.WeightListFragment;

/**
 * Runs on the UI thread what a list posts, chosen by kind: 3 ends the refresh of the recommended
 * TFLeela weight list and shows the loaded rows.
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
            case 3: {
                WeightListFragment fragment = (WeightListFragment) target;
                if (fragment.refreshLayout != null) {
                    fragment.refreshLayout.setRefreshing(false);
                }
                fragment.weightAdapter.mergeSorted((List<?>) payload, null, null);
                return;
            }
            default:
                return;
        }
    }
}
