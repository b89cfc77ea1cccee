package app.main;

import java.io.File;

import app.base.BaseActivity;
import app.util3.ColorNames;

import app.function.Function1;

import runtime.Intrinsics;
import runtime.LambdaBase;

import dialogs.ContextHolder;

public final class FilePickHandler extends LambdaBase implements Function1 {
    public final BaseActivity context;
    public final ContextHolder dialog;

    public FilePickHandler(BaseActivity baseActivity, ContextHolder contextHolder) {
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
