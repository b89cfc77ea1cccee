/*
 * Click handler for a TextView that closes the EngineWeightsActivity it was built with, without
 * setting any result. The clicked view is only checked for null and not otherwise used.
 */
package app.weights.ui;

import android.widget.TextView;

import cn.garlavik.aq.module.weight.EngineWeightsActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class FinishActivityTextListener extends Lambda implements Function1 {
    public final EngineWeightsActivity activity;

    public FinishActivityTextListener(EngineWeightsActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj) {
        Intrinsics.checkNotNullParameter((TextView) obj, "it");
        this.activity.finish();
        return Unit.INSTANCE;
    }
}
