/*
 * Handler that takes a File and shows a titled dialog whose message names that file. The dialog's
 * action is a DeleteFileAction built from the stored MaterialDialog and the file. It returns true
 * instead of Unit, so each call hands its caller a Boolean.
 */
package app.weights.ui;

import java.io.File;

import cn.garlavik.aq.R;
import cn.garlavik.aq.module.weight.EngineWeightsActivity;

import app.base.BaseActivity;
import com.afollestad.materialdialogs.MaterialDialog;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ConfirmFileSelectAction extends Lambda implements Function1 {
    public final EngineWeightsActivity activity;
    public final MaterialDialog listener;

    public ConfirmFileSelectAction(EngineWeightsActivity activity, MaterialDialog contextHolder) {
        super(1);
        this.activity = activity;
        this.listener = contextHolder;
    }

    @Override
    public final Object invoke(Object obj) {
        File file = (File) obj;
        Intrinsics.checkNotNullParameter(file, "it");
        // The same delete_weight string as for engine weights is reused here, filled with the file
        // name rather than a weight name.
        String message = this.activity.getString(R.string.delete_weight, file.getName());
        Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
        BaseActivity.showTitledDialog(
                this.activity,
                message,
                new DeleteFileAction(this.listener, file)
        );
        return true;
    }
}
