package app.main;

import android.widget.TextView;

import java.io.File;

import app.function.Function2;

import runtime.Intrinsics;
import runtime.LambdaBase;

import paths.PathUtils;

import dialogs.ContextHolder;

import core.Unit;

public final class FolderPathUpdater extends LambdaBase implements Function2 {
    public final TextView pathView;

    public FolderPathUpdater(TextView textView) {
        super(2);
        this.pathView = textView;
    }

    @Override // app.function.Function2
    public final Object invoke(Object obj, Object obj2) {
        ContextHolder contextHolder = (ContextHolder) obj;
        File file = (File) obj2;
        Intrinsics.checkNotNullParameter(contextHolder, "<anonymous parameter 0>");
        Intrinsics.checkNotNullParameter(file, "folder");

        String absolutePath = PathUtils.append(file.getAbsolutePath(), "/");
        this.pathView.setText(absolutePath);
        return Unit.INSTANCE;
    }
}
