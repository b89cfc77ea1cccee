/*
 * Click handler for a weight row's thumbnail that asks before deleting. It builds a message naming
 * the weight and shows a titled dialog whose action is a ConfirmDeleteAction, so the holder's
 * onDelete only runs through that dialog.
 */
package app.weights.ui;

import android.content.Context;
import android.widget.ImageView;

import cn.garlavik.aq.R;
import cn.garlavik.aq.module.weight.EngineWeight;

import app.base.BaseActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ConfirmDeleteClickListener extends Lambda implements Function1 {
    public final WeightViewHolder holder;
    public final EngineWeight weight;

    public ConfirmDeleteClickListener(EngineWeight weight, WeightViewHolder holder) {
        super(1);
        this.holder = holder;
        this.weight = weight;
    }

    @Override
    public final Object invoke(Object obj) {
        ImageView it = (ImageView) obj;
        Intrinsics.checkNotNullParameter(it, "it");

        Context context = it.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
        // The cast assumes the clicked view sits inside a BaseActivity; a view with any other
        // context type throws ClassCastException here.
        BaseActivity activity = (BaseActivity) context;
        String message = activity.getString(R.string.delete_weight, weight.getName());
        Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
        BaseActivity.showTitledDialog(
                activity,
                message,
                new ConfirmDeleteAction(weight, holder)
        );

        return Unit.INSTANCE;
    }
}
