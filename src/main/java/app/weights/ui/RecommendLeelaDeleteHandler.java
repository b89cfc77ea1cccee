/*
 * Deletes the weight file behind a row of the recommended Leela list, then tells the owning
 * RecommendLeelaFragment through onWeightUpdated that the weight changed.
 */
package app.weights.ui;

import cn.garlavik.aq.module.weight.EngineWeight;

import java.io.File;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class RecommendLeelaDeleteHandler extends Lambda implements Function1 {

    public final RecommendLeelaFragment fragment;

    public RecommendLeelaDeleteHandler(RecommendLeelaFragment recommendLeelaFragment) {
        super(1);
        this.fragment = recommendLeelaFragment;
    }

    @Override
    public final Object invoke( Object obj) {
        // The argument is cast before the null check, so a value of another type fails with
        // ClassCastException first.
        EngineWeight engineWeight = (EngineWeight) obj;
        Intrinsics.checkNotNullParameter(engineWeight, "it");
        // File.delete reports failure only by returning false, which is ignored, so the fragment
        // is notified in either case.
        new File(engineWeight.getTargetPath()).delete();
        fragment.onWeightUpdated(engineWeight);
        return Unit.INSTANCE;
    }
}
