package app.weights;

import com.afollestad.materialdialogs.MaterialDialog;

import java.io.File;

/**
 * After a weight file is deleted from the chooser, closes the chooser, whose listing still
 * holds the file.
 */
public final class WeightFileCleaner {
    public static void clean(MaterialDialog dialog, File file) {
        dialog.dismiss();
    }
}
