package app.weights.ui;

import cn.garlavik.aq.module.weight.EngineWeight;

import java.io.File;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SaiDeleteWeightAction extends Lambda implements Function1 {
    public final RecommendWeightsFragment fragment;

    public SaiDeleteWeightAction(RecommendWeightsFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj) {
        EngineWeight weight = (EngineWeight) obj;
        Intrinsics.checkNotNullParameter(weight, "it");
        // The result of File.delete is not checked, so the fragment is notified whether or not a
        // file existed.
        new File(weight.getTargetPath()).delete();
        this.fragment.onWeightUpdated(weight);
        return Unit.INSTANCE;
    }
}
