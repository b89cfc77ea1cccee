/*
 * Starts an ImportFileCoroutine in the activity's coroutine scope. It hands the coroutine the
 * activity, dialog, SgfGame, File, TextView and result callback it was built with. It returns the
 * Job from launch at once, without waiting for the import to finish.
 */
package app.main;

import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import app.base.BaseActivity;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import sgf.SgfGame;

import java.io.File;

public final class ImportFileAction extends Lambda implements Function0 {
    public final BaseActivity activity;
    public final AlertDialog dialog;
    public final SgfGame fileHandler;
    public final File file;
    public final TextView view;
    public final Function1<String, Unit> onResult;

    public ImportFileAction(BaseActivity activity, AlertDialog dialog, SgfGame fileHandler, File file, TextView view,
            Function1<? super String, Unit> onResult) {
        super(0);
        this.activity = activity;
        this.dialog = dialog;
        this.fileHandler = fileHandler;
        this.file = file;
        this.view = view;
        // An unchecked cast narrows the wildcard type so the field can hold the callback. It
        // changes nothing at run time.
        this.onResult = (Function1<String, Unit>) onResult;
    }

    @Override
    public final Object invoke() {
        Function1<String, Unit> callback = this.onResult;
        BaseActivity host = this.activity;
        AlertDialog alertDialog = this.dialog;
        SgfGame game = this.fileHandler;
        File target = this.file;
        TextView label = this.view;
        // A new ImportFileCoroutine is built on each invoke. Calling this action twice starts two
        // independent imports.
        return BuildersKt.launch(this.activity, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ImportFileCoroutine(host, alertDialog, game, target, label, callback, null));
    }
}
