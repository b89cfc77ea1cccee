/*
 * Deletes the given file through FileUtils, then passes the held dialog and the same File to
 * WeightFileCleaner.clean.
 */
package app.main;

import java.io.File;
import java.util.regex.Pattern;

import com.afollestad.materialdialogs.MaterialDialog;
import app.weights.WeightFileCleaner;
import app.io.FileUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FileImportAction extends Lambda implements Function0 {
    public final File file;
    public final MaterialDialog dialog;

    public FileImportAction(MaterialDialog contextHolder, File file) {
        super(0);
        this.file = file;
        this.dialog = contextHolder;
    }

    @Override
    public final Object invoke() {
        Pattern pattern = FileUtils.illegalFilenamePattern;
        File file = this.file;
        FileUtils.deleteFile(file);
        // clean receives the File object after deleteFile has already run on it.
        WeightFileCleaner.clean(this.dialog, file);
        return Unit.INSTANCE;
    }
}
