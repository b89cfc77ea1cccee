/*
 * Click handler for an ImageView that closes the EngineWeightsActivity it was built with, without
 * setting any result. The clicked view is only checked for null and not otherwise used.
 */
package app.weights.ui;

import android.widget.ImageView;

import cn.garlavik.aq.module.weight.EngineWeightsActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class FinishActivityImageListener extends Lambda implements Function1 {
    public final EngineWeightsActivity activity;

    public FinishActivityImageListener(EngineWeightsActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj) {
        Intrinsics.checkNotNullParameter((ImageView) obj, "it");
        this.activity.finish();
        return Unit.INSTANCE;
    }
}
