/*
 * Deferred action that deletes its file through FileUtils and then passes the stored
 * MaterialDialog and the same file to WeightFileCleaner.clean.
 */
package app.weights.ui;

import java.io.File;
import java.util.regex.Pattern;

import app.io.FileUtils;
import com.afollestad.materialdialogs.MaterialDialog;
import app.weights.WeightFileCleaner;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DeleteFileAction extends Lambda implements Function0 {
    public final File file;
    public final MaterialDialog listener;

    public DeleteFileAction(MaterialDialog contextHolder, File file) {
        super(0);
        this.file = file;
        this.listener = contextHolder;
    }

    @Override
    public final Object invoke() {
        Pattern pattern = FileUtils.illegalFilenamePattern;
        File f = this.file;
        FileUtils.deleteFile(f);
        // The cleaner runs only after the delete attempt, so it sees the file in its post-delete
        // state.
        WeightFileCleaner.clean(this.listener, f);
        return Unit.INSTANCE;
    }
}
