package app.ui;

import java.util.List;

import app.weights.ui.SaiWeightsFragment;

/**
 * Runs on the UI thread what a weight list posts, chosen by kind: 3 ends the refresh of the Sai
 * network list and shows the loaded rows.
 */
public final class WeightListRunnable implements Runnable {
    public final Object target;
    public final int kind;
    public final Object payload;

    public WeightListRunnable(Object target, int kind, Object payload) {
        this.target = target;
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 3: {
                SaiWeightsFragment fragment = (SaiWeightsFragment) target;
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
