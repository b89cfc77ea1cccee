package app.main;

import java.io.File;
import java.util.regex.Pattern;

import app.io.FileUtils;

import app.function.Function0;

import runtime.LambdaBase;

import dialogs.ContextHolder;

import filedialogs.FileListReloader;

import core.Unit;

public final class FileSelectionAction extends LambdaBase implements Function0 {
    public final File file;
    public final ContextHolder dialog;

    public FileSelectionAction(ContextHolder contextHolder, File file) {
        super(0);
        this.file = file;
        this.dialog = contextHolder;
    }

    @Override // app.function.Function0
    public final Object invoke() {
        Pattern pattern = FileUtils.illegalFilenamePattern;
        FileUtils.deleteFile(this.file);
        FileListReloader.reload(this.dialog, this.file);
        return Unit.INSTANCE;
    }
}
