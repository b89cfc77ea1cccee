package app.result;

import java.util.List;

import app.weights.ui.OfficialLeelaFragment;
import cn.garlavik.aq.module.weight.EngineWeight;

/**
 * Runs on the UI thread what the official Leela weight list posts, chosen by kind: 1 ends its
 * refresh and shows the loaded rows, 5 redraws the row of a weight whose state changed.
 */
public final class ShowResultRunnable implements Runnable {
    public final Object target;
    public final int kind;
    public final Object argument;

    public ShowResultRunnable(Object target, int kind, Object argument) {
        this.target = target;
        this.kind = kind;
        this.argument = argument;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 1: {
                OfficialLeelaFragment fragment = (OfficialLeelaFragment) target;
                if (fragment.refreshLayout != null) {
                    fragment.refreshLayout.setRefreshing(false);
                }
                fragment.adapter.mergeSorted((List<?>) argument, null, null);
                return;
            }
            case 5: {
                OfficialLeelaFragment fragment = (OfficialLeelaFragment) target;
                EngineWeight weight = (EngineWeight) argument;
                int index = fragment.adapter.indexOf(weight);
                if (index >= 0) {
                    fragment.adapter.set(index, weight);
                }
                return;
            }
            default:
                return;
        }
    }
}
