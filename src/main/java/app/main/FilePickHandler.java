/*
 * Reacts to a picked file by asking for confirmation in a titled dialog whose text is a string
 * resource formatted with the file name. Confirming runs FileSelectionAction for that file and the
 * owning dialog. The handler itself returns Boolean.TRUE to its caller at once, before any
 * confirmation happens.
 */
package app.main;

import java.io.File;

import app.base.BaseActivity;
import app.util3.ColorNames;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import com.afollestad.materialdialogs.MaterialDialog;

public final class FilePickHandler extends Lambda implements Function1 {
    public final BaseActivity context;
    public final MaterialDialog dialog;

    public FilePickHandler(BaseActivity baseActivity, MaterialDialog contextHolder) {
        super(1);
        this.context = baseActivity;
        this.dialog = contextHolder;
    }

    @Override // app.function.Function1
    public final Object invoke(Object obj) {
        File file = (File) obj;
        Intrinsics.checkNotNullParameter(file, "it");
        String name = file.getName();
        Intrinsics.checkNotNullExpressionValue(name, "getName(...)");
        BaseActivity.showTitledDialog(this.context, ColorNames.getString(2131886384, name), new FileSelectionAction(this.dialog, file));
        return Boolean.TRUE;
    }
}
