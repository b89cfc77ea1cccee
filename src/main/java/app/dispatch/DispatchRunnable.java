package app.dispatch;

import app.weights.ui.RecommendKataFragment;
import app.weights.ui.WeightListFragment;

import cn.garlavik.aq.module.weight.EngineWeight;

/**
 * Runs on the UI thread what a weight list posts, chosen by kind: 2 redraws the row of a weight
 * whose state changed in the recommended Kata list, 3 the same in the recommended TFLeela list.
 */
public final class DispatchRunnable implements Runnable {
    public final Object target;
    public final int kind;
    public final Object argument;

    public DispatchRunnable(Object target, int kind, Object argument) {
        this.target = target;
        this.kind = kind;
        this.argument = argument;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 2: {
                RecommendKataFragment fragment = (RecommendKataFragment) target;
                EngineWeight weight = (EngineWeight) argument;
                int index = fragment.adapter.indexOf(weight);
                if (index >= 0) {
                    fragment.adapter.set(index, weight);
                }
                return;
            }
            case 3: {
                WeightListFragment fragment = (WeightListFragment) target;
                EngineWeight weight = (EngineWeight) argument;
                int index = fragment.weightAdapter.indexOf(weight);
                if (index >= 0) {
                    fragment.weightAdapter.set(index, weight);
                }
                return;
            }
            default:
                return;
        }
    }
}
