/*
 * Opens EngineWeightsActivity for a result, telling it which engine type the spinner has selected.
 * It creates a WeightPathResultHandler that shares resultHolder and pathView, so the chosen
 * weights path is written back into the caller's ObjectRef and shown in the text view.
 */
package app.main;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Spinner;
import android.widget.TextView;

import app.base.BaseActivity;
import cn.garlavik.aq.module.weight.EngineWeightsActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref.ObjectRef;
import launcher.ActivityLauncher;

public final class LaunchWeightsAction extends Lambda implements Function0 {
    public final BaseActivity activity;
    public final Spinner engineSpinner;
    public final ObjectRef<String> resultHolder;
    public final TextView pathView;

    @Override
    public final Object invoke() {
        Bundle extras = new Bundle();
        int selectedItemPosition = engineSpinner.getSelectedItemPosition();
        // The spinner position is mapped through EngineDialogHelper, and the result is clamped
        // below: 0 to 3 pass through unchanged, and negative values also become 4. For example, 5
        // is sent as 4 and -1 as 4.
        int engineType = EngineDialogHelper.toEngineType(selectedItemPosition);
        // Engine types above 3 are all passed on as 4
        extras.putInt("KEY_SUPPORT_ENGINE", engineType != 0 ? engineType != 1 ? engineType != 2 ? engineType != 3 ? 4 : 3 : 2 : 1 : 0);
        // Shares the same ObjectRef, so the caller sees the new path after the result arrives.
        WeightPathResultHandler weightPathResultHandler = new WeightPathResultHandler(resultHolder, pathView);
        // A fresh request code for each launch, so this result is routed to this handler.
        int requestCode = ActivityLauncher.nextRequestCode();
        Intent intent = new Intent((Context) activity, (Class<?>) EngineWeightsActivity.class).putExtras(extras);
        Intrinsics.checkNotNullExpressionValue(intent, "putExtras(...)");
        // The activity launch and the result handling both go through ActivityLauncher, which gets
        // the handler along with the code.
        ActivityLauncher.startForResult(activity, intent, requestCode, weightPathResultHandler);
        return Unit.INSTANCE;
    }

    public LaunchWeightsAction(Spinner spinner, TextView textView, BaseActivity baseActivity, ObjectRef objectRef) {
        super(0);
        this.engineSpinner = spinner;
        this.activity = baseActivity;
        this.resultHolder = objectRef;
        this.pathView = textView;
    }
}
