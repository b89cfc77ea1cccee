/*
 * Kotlin function object run when the dialog's positive button is pressed. It reads the adapter's
 * current selection and, when there is one, passes the dialog stored at construction and that
 * folder to onSelected. The dialog handed to invoke is not used.
 */
package filedialogs;

import java.io.File;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.files.FileChooserAdapter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/** The folder chooser's positive button: hands the folder chosen in the adapter to onSelected. */
public final class FolderSelectedCallback extends Lambda<Unit> implements Function1<MaterialDialog, Unit> {
    public final FileChooserAdapter adapter;
    /**
     * Raw Function2 called as (dialog, folder), so nothing checks the argument types at compile
     * time.
     */
    public final Function2 onSelected;
    public final MaterialDialog dialog;

    public FolderSelectedCallback(FileChooserAdapter adapter, Function2 onSelected, MaterialDialog dialog) {
        super(1);
        this.adapter = adapter;
        this.onSelected = onSelected;
        this.dialog = dialog;
    }

    @Override
    public final Unit invoke(MaterialDialog it) {
        File folder = adapter.getSelectedFile();
        // With nothing selected, onSelected is skipped and the press does nothing more here.
        if (folder != null) {
            onSelected.invoke(dialog, folder);
        }
        return Unit.INSTANCE;
    }
}
