package app.ui;

import app.weights.ui.RecommendWeightsFragment;

import cn.garlavik.aq.module.weight.EngineWeight;

/**
 * Runs on the UI thread what a weight list posts, chosen by kind: 5 redraws the row of a weight
 * whose state changed in the recommended TFKata list.
 */
public final class WeightNotifyRunnable implements Runnable {
    public final Object target;
    public final int kind;
    public final Object argument;

    public WeightNotifyRunnable(Object target, int kind, Object argument) {
        this.target = target;
        this.kind = kind;
        this.argument = argument;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 5: {
                RecommendWeightsFragment fragment = (RecommendWeightsFragment) target;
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
