/*
 * Dialog button listener that calls finish() on the activity captured at construction. The button
 * index and dialog argument are ignored, so any button wired to it closes that activity.
 */
package app.main;

import android.app.Activity;
import android.content.DialogInterface;

import app.base.BaseActivity;
import kotlin.jvm.internal.Intrinsics;

public final class FinishActivityClickListener implements DialogInterface.OnClickListener {
    public final BaseActivity activity;

    public FinishActivityClickListener(BaseActivity baseActivity) {
        this.activity = baseActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        Activity activity2 = this.activity;
        Intrinsics.checkNotNullParameter(activity2, "$activity");
        activity2.finish();
    }
}
