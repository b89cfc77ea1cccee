package app.main;

import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import app.base.BaseActivity;
import app.function.Function0;
import app.function.Function1;
import app.internal.LambdaBase;
import app.lang.Unit;
import cn.garlavik.aq.module.game.SgfGame;
import com.google.android.gms.internal.ads.qb;

import java.io.File;

public final class ImportFileAction extends LambdaBase implements Function0 {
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
        return qb.j(this.activity, null, new ImportFileCoroutine(host, alertDialog, game, target, label, callback, null), 3);
    }
}
