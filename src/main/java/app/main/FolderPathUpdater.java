/*
 * Callback from the folder chooser that shows the chosen folder's absolute path in a TextView,
 * with a trailing slash added.
 */
package app.main;

import android.widget.TextView;

import java.io.File;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;


import com.afollestad.materialdialogs.MaterialDialog;

import kotlin.Unit;

public final class FolderPathUpdater extends Lambda implements Function2 {
    public final TextView pathView;

    public FolderPathUpdater(TextView textView) {
        super(2);
        this.pathView = textView;
    }

    @Override // app.function.Function2
    public final Object invoke(Object obj, Object obj2) {
        MaterialDialog contextHolder = (MaterialDialog) obj;
        File file = (File) obj2;
        Intrinsics.checkNotNullParameter(contextHolder, "<anonymous parameter 0>");
        Intrinsics.checkNotNullParameter(file, "folder");

        // For example, a folder whose absolute path is /data/files/models is shown as
        // /data/files/models/, because the slash is appended unconditionally.
        String absolutePath = Intrinsics.stringPlus(file.getAbsolutePath(), "/");
        this.pathView.setText(absolutePath);
        return Unit.INSTANCE;
    }
}
