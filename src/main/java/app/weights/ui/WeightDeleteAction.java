package app.weights.ui;

import cn.garlavik.aq.module.weight.EngineWeight;

import java.io.File;

/**
 * Deletes a weight's file from storage and tells the owning list that the weight changed.
 */
public final class WeightDeleteAction extends L6.k_2 implements K6.l_2 {
    public final LocalWeightListFragment owner;

    public WeightDeleteAction(final LocalWeightListFragment owner) {
        super(1);
        this.owner = owner;
    }

    @Override
    public final Object invoke(final Object p0) {
        final EngineWeight weight = (EngineWeight)p0;
        L6.j_2.f(weight, "it");
        new File(weight.getTargetPath()).delete();
        this.owner.onWeightUpdated(weight);
        return x6.l_2.a;
    }
}
