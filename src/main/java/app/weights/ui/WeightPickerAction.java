/*
 * Invoked with the clicked TextView, which is only null-checked; it builds a MaterialDialog on the
 * activity, picks a start directory and sort flag from Prefs, and hands them with confirm and
 * selection handlers to WeightFilePicker before showing the dialog.
 */
package app.weights.ui;

import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import app.main.StorageDirs;
import app.util3.Prefs;
import app.weights.picker.WeightFilePicker;

import cn.garlavik.aq.module.weight.EngineWeightsActivity;

import java.io.File;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import com.afollestad.materialdialogs.lifecycle.LifecycleExtKt;

/**
 * Click handler for the weight path label. Opens [WeightFilePicker] at the last used
 * weight directory, or at the default weight directory when that one is gone, with the
 * saved sort preference.
 */
public final class WeightPickerAction extends Lambda implements Function1 {
    public final EngineWeightsActivity activity;

    public WeightPickerAction(final EngineWeightsActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public final Object invoke(final Object p0) {
        Intrinsics.checkNotNullParameter((TextView)p0, "it");
        final EngineWeightsActivity activity = this.activity;
        final MaterialDialog dialog = new MaterialDialog(activity, MaterialDialog.getDEFAULT_BEHAVIOR());
        final String s = Prefs.getString("KEY_LAST_WEIGHT_PATH_V2", StorageDirs.directoryFor(8));
        final File file = new File(s);
        // Only a stored value of exactly 1 turns the flag on; the default 0 or any other value
        // leaves it off.
        final boolean b = Prefs.getInt("KEY_FILE_SORT", 0) == 1;
        File file2 = file;
        // If the saved path was deleted or never existed, the default directory is used without
        // its own existence check.
        if (!file.exists()) {
            file2 = new File(StorageDirs.directoryFor(8));
        }
        WeightFilePicker.show(dialog, activity, file2, null, b, new ConfirmFileSelectAction(activity, dialog), new WeightFileSelectedHandler(activity), 180);
        LifecycleExtKt.lifecycleOwner(dialog, null);
        dialog.show();
        return Unit.INSTANCE;
    }
}
