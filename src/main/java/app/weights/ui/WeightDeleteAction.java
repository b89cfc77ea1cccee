/*
 * Built with a LocalWeightListFragment; each call receives an EngineWeight, removes its file at
 * getTargetPath and then reports to that fragment, in that order, so the fragment sees the state
 * after deletion.
 */
package app.weights.ui;

import cn.garlavik.aq.module.weight.EngineWeight;

import java.io.File;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

/**
 * Deletes a weight's file from storage and tells the owning list that the weight changed.
 */
public final class WeightDeleteAction extends Lambda implements Function1 {
    public final LocalWeightListFragment owner;

    public WeightDeleteAction(final LocalWeightListFragment owner) {
        super(1);
        this.owner = owner;
    }

    @Override
    public final Object invoke(final Object p0) {
        final EngineWeight weight = (EngineWeight)p0;
        Intrinsics.checkNotNullParameter(weight, "it");
        // The boolean result of File.delete is ignored, so the owner is notified whether or not a
        // file was removed, including when none existed.
        new File(weight.getTargetPath()).delete();
        this.owner.onWeightUpdated(weight);
        return Unit.INSTANCE;
    }
}
