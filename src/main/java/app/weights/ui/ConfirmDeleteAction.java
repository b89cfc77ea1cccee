/*
 * Zero-argument callback that, when run, passes its stored weight to the holder's onDelete
 * function and returns Unit. ConfirmDeleteClickListener gives it to the confirmation dialog as the
 * step to run once the user agrees.
 */
package app.weights.ui;

import cn.garlavik.aq.module.weight.EngineWeight;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ConfirmDeleteAction extends Lambda implements Function0 {
    public final WeightViewHolder holder;
    public final EngineWeight weight;

    public ConfirmDeleteAction(EngineWeight weight, WeightViewHolder holder) {
        super(0);
        this.holder = holder;
        this.weight = weight;
    }

    @Override
    public final Object invoke() {
        this.holder.onDelete.invoke(this.weight);
        return Unit.INSTANCE;
    }
}
