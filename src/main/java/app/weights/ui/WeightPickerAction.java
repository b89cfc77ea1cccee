package app.weights.ui;

import android.widget.TextView;

import app.dialog.ContextHolder;
import app.main.StorageDirs;
import app.util3.Prefs;
import app.weights.picker.WeightFilePicker;

import cn.garlavik.aq.module.weight.EngineWeightsActivity;

import java.io.File;

/**
 * Click handler for the weight path label. Opens [WeightFilePicker] at the last used
 * weight directory, or at the default weight directory when that one is gone, with the
 * saved sort preference.
 */
public final class WeightPickerAction extends L6.k_2 implements K6.l_2 {
    public final EngineWeightsActivity activity;

    public WeightPickerAction(final EngineWeightsActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public final Object invoke(final Object p0) {
        L6.j_2.f((TextView)p0, "it");
        final EngineWeightsActivity activity = this.activity;
        final ContextHolder dialog = new ContextHolder(activity);
        final String s = Prefs.getString("KEY_LAST_WEIGHT_PATH_V2", StorageDirs.directoryFor(8));
        final File file = new File(s);
        final boolean b = Prefs.getInt("KEY_FILE_SORT", 0) == 1;
        File file2 = file;
        if (!file.exists()) {
            file2 = new File(StorageDirs.directoryFor(8));
        }
        WeightFilePicker.show(dialog, activity, file2, null, b, new ConfirmFileSelectAction(activity, dialog), new WeightFileSelectedHandler(activity), 180);
        ContextHolder.attach(dialog);
        dialog.show();
        return x6.l_2.a;
    }
}
