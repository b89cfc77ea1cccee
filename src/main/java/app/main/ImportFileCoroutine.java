/*
 * Started by ImportFileAction once the save-game dialog is confirmed (and an existing file may be
 * overwritten): writes the game to the chosen file, remembers its folder as the last save path the
 * dialog opens next time, closes the dialog and hands the file path to the caller. A failed write
 * only shows the failure toast and leaves the dialog open.
 */
package app.main;

import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import app.base.BaseActivity;
import app.util3.Prefs;
import app.util3.ToastUtil;
import cn.garlavik.aq.R;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import sgf.SgfFiles;
import sgf.SgfGame;

import java.io.File;

public final class ImportFileCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final BaseActivity activity;
    public final AlertDialog dialog;
    public final SgfGame game;
    public final File file;
    public final TextView view;
    public final Function1<String, Unit> onResult;

    public ImportFileCoroutine(BaseActivity activity, AlertDialog dialog, SgfGame game, File file, TextView view,
            Function1<String, Unit> onResult, Continuation<? super ImportFileCoroutine> completion) {
        super(2, (Continuation) completion);
        this.activity = activity;
        this.dialog = dialog;
        this.game = game;
        this.file = file;
        this.view = view;
        this.onResult = onResult;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((ImportFileCoroutine) (Object) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new ImportFileCoroutine(this.activity, this.dialog, this.game, this.file, this.view, this.onResult, (Continuation) completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        try {
            SgfFiles.writeToFile(this.game, this.file);
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtil.showToast(this.activity, R.string.save_failed);
            return Unit.INSTANCE;
        }
        Prefs.putString("KEY_LAST_SAVE_SGF_PATH", this.file.getParent());
        ToastUtil.showToast(this.activity, R.string.save_success);
        this.dialog.dismiss();
        this.onResult.invoke(this.file.getAbsolutePath());
        return Unit.INSTANCE;
    }
}
