/*
 * Reacts to a chosen file by showing a titled dialog whose text is a format resource filled with
 * the file's name, with a FileImportAction bound to the outer dialog and that file. Returning
 * Boolean.TRUE reports the selection as handled to the caller.
 */
package app.main;

import java.io.File;

import app.base.BaseActivity;
import com.afollestad.materialdialogs.MaterialDialog;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class FileSelectHandler extends Lambda implements Function1 {
    public final BaseActivity activity;
    public final MaterialDialog dialog;

    public FileSelectHandler(BaseActivity baseActivity, MaterialDialog contextHolder) {
        super(1);
        this.activity = baseActivity;
        this.dialog = contextHolder;
    }

    @Override
    public final Object invoke(Object obj) {
        File file = (File) obj;
        BaseActivity.showTitledDialog(this.activity, this.activity.getString(2131886384, new Object[]{file.getName()}), new FileImportAction(this.dialog, file));
        return Boolean.TRUE;
    }
}
