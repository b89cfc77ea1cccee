/*
 * Callback run when a weight file is chosen in a MaterialDialog. It stores the file's folder in
 * Prefs for next time, then returns the file's absolute path as the KEY_WEIGHT_PATH extra. The
 * result code is -1, which is Activity.RESULT_OK, and the activity is then finished. The dialog
 * argument is only null-checked.
 */
package app.weights.ui;

import android.content.Intent;

import cn.garlavik.aq.module.weight.EngineWeightsActivity;

import java.io.File;

import app.main.StorageDirs;
import com.afollestad.materialdialogs.MaterialDialog;
import app.util3.Prefs;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class WeightFileSelectedHandler extends Lambda implements Function2 {
    public final EngineWeightsActivity activity;

    public WeightFileSelectedHandler(EngineWeightsActivity activity) {
        super(2);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        MaterialDialog dialog = (MaterialDialog) obj;
        File file = (File) obj2;
        Intrinsics.checkNotNullParameter(dialog, "<anonymous parameter 0>");
        Intrinsics.checkNotNullParameter(file, "file");
        String str = file.getParent();
        // A file with no parent, such as a bare relative name, falls back to
        // StorageDirs.directoryFor(8), so a non-null path is always saved.
        if (str == null) {
            str = StorageDirs.directoryFor(8);
        }
        Intrinsics.checkNotNullParameter(str, "path");
        Prefs.putString("KEY_LAST_WEIGHT_PATH_V2", str);
        Intent data = new Intent();
        data.putExtra("KEY_WEIGHT_PATH", file.getAbsolutePath());
        // The result must be set before finish so the calling activity receives it.
        this.activity.setResult(-1, data);
        this.activity.finish();
        return Unit.INSTANCE;
    }
}
