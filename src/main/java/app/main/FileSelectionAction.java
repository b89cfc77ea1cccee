/*
 * Action for a confirmed file: it deletes the file through FileUtils.deleteFile and then passes
 * the same dialog and file to WeightFileCleaner.clean.
 */
package app.main;

import java.io.File;
import java.util.regex.Pattern;

import app.io.FileUtils;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import com.afollestad.materialdialogs.MaterialDialog;

import app.weights.WeightFileCleaner;

import kotlin.Unit;

public final class FileSelectionAction extends Lambda implements Function0 {
    public final File file;
    public final MaterialDialog dialog;

    public FileSelectionAction(MaterialDialog contextHolder, File file) {
        super(0);
        this.file = file;
        this.dialog = contextHolder;
    }

    @Override // app.function.Function0
    public final Object invoke() {
        Pattern pattern = FileUtils.illegalFilenamePattern;
        // Deletion runs first, so the cleaner is only called after the deletion attempt has
        // finished.
        FileUtils.deleteFile(this.file);
        WeightFileCleaner.clean(this.dialog, this.file);
        return Unit.INSTANCE;
    }
}
