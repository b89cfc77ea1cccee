/*
 * Deletes the weight file behind a row of the recommended list, then reports the change to the
 * owning RecommendKataFragment through onWeightUpdated.
 */
package app.weights.ui;

import cn.garlavik.aq.module.weight.EngineWeight;

import java.io.File;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class RecommendDeleteHandler extends Lambda implements Function1 {

    public final RecommendKataFragment fragment;

    public RecommendDeleteHandler(RecommendKataFragment recommendKataFragment) {
        super(1);
        this.fragment = recommendKataFragment;
    }

    @Override
    public final Object invoke( Object obj) {
        // Because the cast runs first, a value of the wrong type throws ClassCastException before
        // the null check.
        EngineWeight engineWeight = (EngineWeight) obj;
        Intrinsics.checkNotNullParameter(engineWeight, "it");
        // The boolean from File.delete is not read, so the fragment is notified even if the file
        // was already gone or could not be removed.
        new File(engineWeight.getTargetPath()).delete();
        fragment.onWeightUpdated(engineWeight);
        return Unit.INSTANCE;
    }
}
