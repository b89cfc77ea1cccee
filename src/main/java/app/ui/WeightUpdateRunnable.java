package app.ui;

import app.weights.ui.SaiWeightsFragment;

import cn.garlavik.aq.module.weight.EngineWeight;

/**
 * Runs on the UI thread what a weight list posts, chosen by kind: 3 redraws the row of a weight
 * whose state changed in the Sai network list.
 */
public final class WeightUpdateRunnable implements Runnable {
    public final Object target;
    public final int kind;
    public final Object argument;

    public WeightUpdateRunnable(Object target, int kind, Object argument) {
        this.target = target;
        this.kind = kind;
        this.argument = argument;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 3: {
                SaiWeightsFragment fragment = (SaiWeightsFragment) target;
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
